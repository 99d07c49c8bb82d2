package io.welbetia.aptk.tools.wrapper;

import io.welbetia.aptk.tools.MessagerUtils;
import io.welbetia.aptk.tools.corematcher.ValidationMessage;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;

/**
 * Writes compiler messages through MessagerUtils at one place: an annotation on an element, or
 * one value of that annotation.
 */
public final class CompileMessageWriter {

    /**
     * Writes at the annotation on the element.
     *
     * @param element          the annotated element
     * @param annotationMirror the annotation
     * @return the writer
     */
    public static CompileMessageWriterStart at(Element element, AnnotationMirror annotationMirror) {
        // A null value sends every message to the whole annotation rather than to one attribute.
        return new CompileMessageWriterStart(element, annotationMirror, null);
    }

    /**
     * Writes at a value of the annotation on the element.
     *
     * @param element          the annotated element
     * @param annotationMirror the annotation
     * @param annotationValue  the attribute's value
     * @return the writer
     */
    public static CompileMessageWriterStart at(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue) {
        return new CompileMessageWriterStart(element, annotationMirror, annotationValue);
    }

    /**
     * Writes a message of one kind at the place that it was made with.
     */
    public static final class CompileMessageWriterStart {

        private final Element element;
        private final AnnotationMirror annotationMirror;
        private final AnnotationValue annotationValue;

        /**
         * The value may be null. Each level below checks it to pick the MessagerUtils overload.
         */
        private CompileMessageWriterStart(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue) {
            this.element = element;
            this.annotationMirror = annotationMirror;
            this.annotationValue = annotationValue;
        }

        /**
         * With a value the message is placed at that attribute inside the annotation, otherwise at
         * the annotation itself. The tests see this as different source lines for the same
         * annotation. The other three levels follow the same rule.
         */
        public void error(ValidationMessage message, Object... args) {
            if (annotationValue == null) {
                MessagerUtils.error(element, annotationMirror, message, args);
            } else {
                MessagerUtils.error(element, annotationMirror, annotationValue, message, args);
            }
        }

        public void mandatoryWarning(ValidationMessage message, Object... args) {
            if (annotationValue == null) {
                MessagerUtils.mandatoryWarning(element, annotationMirror, message, args);
            } else {
                MessagerUtils.mandatoryWarning(element, annotationMirror, annotationValue, message, args);
            }
        }

        public void warning(ValidationMessage message, Object... args) {
            if (annotationValue == null) {
                MessagerUtils.warning(element, annotationMirror, message, args);
            } else {
                MessagerUtils.warning(element, annotationMirror, annotationValue, message, args);
            }
        }

        public void info(ValidationMessage message, Object... args) {
            if (annotationValue == null) {
                MessagerUtils.info(element, annotationMirror, message, args);
            } else {
                MessagerUtils.info(element, annotationMirror, annotationValue, message, args);
            }
        }

    }

}
