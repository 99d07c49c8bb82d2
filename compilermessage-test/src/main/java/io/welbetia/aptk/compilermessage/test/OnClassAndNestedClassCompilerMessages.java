/*
 * Defines a fixed set of compiler validation messages, each pairing a code string with a message
 * text, which a constant can report at error, mandatory-warning, warning or info level. Every
 * reporting method forwards the element, an optional annotation mirror and annotation value, this
 * constant and the caller's arguments to the matching MessagerUtils method, so no state is kept
 * beyond the two final fields.
 */
package io.welbetia.aptk.compilermessage.test;

import io.welbetia.aptk.tools.MessagerUtils;
import io.welbetia.aptk.tools.corematcher.ValidationMessage;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;

public enum OnClassAndNestedClassCompilerMessages implements ValidationMessage {

    /**
     * These templates hold a ${0} placeholder, and the arguments given to a reporting method are
     * passed on with the constant.
     */
    BY_ANNOTATION("WTF_001", "Test ${0}"),
    ON_CLASS("WTF_002", "ON CLASS Test ${0}"),
    ON_NESTED_CLASS("WTF_004", "ON NESTED CLASS Test ${0}"),

    /**
     * Both constants share the same text and have no placeholder, so only their codes tell them
     * apart.
     */
    FOR_EMPTY_CODE_TEST1("WTF_FOR_EMPTY_CODE_TEST1", "FOR_EMPTY_CODE_TEST"),
    FOR_EMPTY_CODE_TEST2("WTF_FOR_EMPTY_CODE_TEST2", "FOR_EMPTY_CODE_TEST"),

    /**
     * Declaration order, not code number, sets ordinal(), so ON_CLASS_METHOD with WTF_003 comes
     * last in values().
     */
    ON_NESTED_CLASS_METHOD("WTF_005", "ON NESTED CLASS METHOD Test ${0}"),
    ON_CLASS_METHOD("WTF_003", "ON CLASS METHOD Test ${0}");

    /**
     * Both fields are final and set once per constant in the constructor.
     */
    private final String code;
    private final String message;

    OnClassAndNestedClassCompilerMessages(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }


    /**
     * The three overloads of each level differ only in how much of the location they pass: the
     * element alone, plus the annotation mirror, or plus one annotation value.
     */
    public void error(Element element, Object... args) {
        MessagerUtils.error(element, this, args);
    }

    public void error(Element element, AnnotationMirror annotationMirror, Object... args) {
        MessagerUtils.error(element, annotationMirror, this, args);
    }

    public void error(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, Object... args) {
        MessagerUtils.error(element, annotationMirror, annotationValue, this, args);
    }


    /**
     * Same forwarding as error, but at mandatory-warning level.
     */
    public void mandatoryWarning(Element element, Object... args) {
        MessagerUtils.mandatoryWarning(element, this, args);
    }

    public void mandatoryWarning(Element element, AnnotationMirror annotationMirror, Object... args) {
        MessagerUtils.mandatoryWarning(element, annotationMirror, this, args);
    }

    public void mandatoryWarning(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, Object... args) {
        MessagerUtils.mandatoryWarning(element, annotationMirror, annotationValue, this, args);
    }

    public void warning(Element element, Object... args) {
        MessagerUtils.warning(element, this, args);
    }

    public void warning(Element element, AnnotationMirror annotationMirror, Object... args) {
        MessagerUtils.warning(element, annotationMirror, this, args);
    }

    public void warning(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, Object... args) {
        MessagerUtils.warning(element, annotationMirror, annotationValue, this, args);
    }

    /**
     * Same forwarding at info level.
     */
    public void info(Element element, Object... args) {
        MessagerUtils.info(element, this, args);
    }

    public void info(Element element, AnnotationMirror annotationMirror, Object... args) {
        MessagerUtils.info(element, annotationMirror, this, args);
    }

    public void info(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, Object... args) {
        MessagerUtils.info(element, annotationMirror, annotationValue, this, args);
    }

}
