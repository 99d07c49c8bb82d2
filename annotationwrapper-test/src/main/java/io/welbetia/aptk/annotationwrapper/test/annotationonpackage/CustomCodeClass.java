package io.welbetia.aptk.annotationwrapper.test.annotationonpackage;

import io.welbetia.aptk.compilermessage.test.OnClassAndNestedClassCompilerMessages;

/**
 * Custom code that {@link ExampleTestAnnotationWrapper} forwards to, with the wrapper as first
 * argument.
 */
class CustomCodeClass {

    /**
     * Puts the attribute first: attribute "ab" and firstArg "x" give "abx".
     */
    static String forwardedMethod(ExampleTestAnnotationWrapper wrapper, String firstArg) {
        return wrapper.stringAttribute() + firstArg;
    }

    /**
     * Writes firstArg as a note on the annotation.
     */
    static void forwardedMethodWithNoReturnValue(ExampleTestAnnotationWrapper wrapper, String firstArg) {
        // The note targets the whole annotation, not one attribute value.
        wrapper.compilerMessage().info(OnClassAndNestedClassCompilerMessages.BY_ANNOTATION, firstArg);
    }
}
