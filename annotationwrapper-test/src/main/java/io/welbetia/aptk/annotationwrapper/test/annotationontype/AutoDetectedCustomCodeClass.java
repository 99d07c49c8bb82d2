package io.welbetia.aptk.annotationwrapper.test.annotationontype;

/**
 * Custom code that TestAnnotationWrapper.autoDetectedMethod forwards to, with the wrapper as
 * first argument.
 */
class AutoDetectedCustomCodeClass {

    /**
     * Puts firstArg first: firstArg "x" and attribute "ab" give "xab".
     */
    static String autoDetectedMethod(TestAnnotationWrapper wrapper, String firstArg) {
        return firstArg + wrapper.stringAttribute();
    }

}
