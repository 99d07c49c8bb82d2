/*
 * Turns ValidationMessages into javac diagnostics of four kinds: ERROR, MANDATORY_WARNING, WARNING
 * and NOTE. Each kind has three overloads, which differ only in the position handed to the
 * Messager. Every overload formats its text through format and prints through the single static
 * messager. So setMessager must be called first: until then the field is null, and any report
 * throws NullPointerException.
 */
package io.welbetia.aptk.tools;

import io.welbetia.aptk.tools.corematcher.ValidationMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.processing.Messager;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.tools.Diagnostic;

/**
 * Writes ValidationMessages through the Messager of the running processor, which hands it over
 * in its init. The text is "[code] message", where each ${i} of the message is replaced by
 * args[i]; a placeholder without an arg stays as written.
 */
public final class MessagerUtils {

    /**
     * Matches ${, one or more digits, then }; group 1 holds the digits. So "${12}" yields index
     * 12, while "${a}" or "${}" is not matched and stays as written.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\d+)\\}");

    /**
     * Static and shared by every caller in the JVM, so the last setMessager call decides which
     * processor's Messager receives all reports.
     */
    private static Messager messager;

    public static void setMessager(Messager messager) {
        MessagerUtils.messager = messager;
    }

    /**
     * The element-only form lets javac place the report on the element itself. The wider overloads
     * below narrow it to the annotation mirror, or to one of that annotation's values.
     */
    public static void error(Element element, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.ERROR, format(message, args), element);
    }

    public static void error(Element element, AnnotationMirror annotationMirror, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.ERROR, format(message, args), element, annotationMirror);
    }

    public static void error(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.ERROR, format(message, args), element, annotationMirror, annotationValue);
    }

    public static void mandatoryWarning(Element element, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.MANDATORY_WARNING, format(message, args), element);
    }

    public static void mandatoryWarning(Element element, AnnotationMirror annotationMirror, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.MANDATORY_WARNING, format(message, args), element, annotationMirror);
    }

    public static void mandatoryWarning(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.MANDATORY_WARNING, format(message, args), element, annotationMirror, annotationValue);
    }

    public static void warning(Element element, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.WARNING, format(message, args), element);
    }

    public static void warning(Element element, AnnotationMirror annotationMirror, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.WARNING, format(message, args), element, annotationMirror);
    }

    public static void warning(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.WARNING, format(message, args), element, annotationMirror, annotationValue);
    }

    public static void info(Element element, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.NOTE, format(message, args), element);
    }

    public static void info(Element element, AnnotationMirror annotationMirror, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.NOTE, format(message, args), element, annotationMirror);
    }

    public static void info(Element element, AnnotationMirror annotationMirror, AnnotationValue annotationValue, ValidationMessage message, Object... args) {
        messager.printMessage(Diagnostic.Kind.NOTE, format(message, args), element, annotationMirror, annotationValue);
    }

    /**
     * Writes the "[code] " prefix first, then scans the message. appendReplacement copies the text
     * before each match plus its replacement, and appendTail copies what follows the last match.
     * Example: "${1} before ${0}" with args ("a", "$b") gives "[TWO] $b before a".
     */
    private static String format(ValidationMessage message, Object... args) {
        Matcher placeholder = PLACEHOLDER.matcher(message.getMessage());
        StringBuffer text = new StringBuffer("[" + message.getCode() + "] ");
        while (placeholder.find()) {
            // A digit run beyond int range makes parseInt throw NumberFormatException.
            int index = Integer.parseInt(placeholder.group(1));
            // An index at or past args.length keeps the matched text, so with no args every
            // placeholder stays; a null arg prints as "null".
            String replacement = index < args.length ? String.valueOf(args[index]) : placeholder.group();
            // Quoting is needed because a replacement such as "$b", or a kept "${2}", would
            // otherwise be read as a group reference and make appendReplacement throw.
            placeholder.appendReplacement(text, Matcher.quoteReplacement(replacement));
        }
        return placeholder.appendTail(text).toString();
    }

}
