package io.welbetia.aptk.annotationwrapper.test.annotationonpackage;

/**
 * Custom code that {@link ExampleTestAnnotationWrapper#autoDetectedMethod(String)} forwards to,
 * with the wrapper as first argument.
 */
class AutoDetectedCustomCodeClass {

    /**
     * Puts firstArg first: firstArg "x" and attribute "ab" give "xab".
     */
    static String autoDetectedMethod(ExampleTestAnnotationWrapper wrapper, String firstArg) {
        return firstArg + wrapper.stringAttribute();
    }
}
