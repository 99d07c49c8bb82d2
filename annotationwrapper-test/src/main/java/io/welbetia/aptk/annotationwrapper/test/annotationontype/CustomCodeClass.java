package io.welbetia.aptk.annotationwrapper.test.annotationontype;

import io.welbetia.aptk.compilermessage.test.OnClassAndNestedClassCompilerMessages;

/**
 * Custom code that TestAnnotationWrapper forwards to, with the wrapper as first argument.
 */
class CustomCodeClass {

    /**
     * Puts the attribute first: attribute "ab" and firstArg "x" give "abx".
     */
    static String forwardedMethod(TestAnnotationWrapper wrapper, String firstArg) {
        return wrapper.stringAttribute() + firstArg;
    }
    /**
     * Writes firstArg as a note on the annotation.
     */
    static void forwardedMethodWithNoReturnValue(TestAnnotationWrapper wrapper, String firstArg) {
        // The note is attached to the whole annotation, not to one attribute.
        wrapper.compilerMessage().info(OnClassAndNestedClassCompilerMessages.BY_ANNOTATION, firstArg);
    }

}
