package io.welbetia.aptk.annotationwrapper.test;

/**
 * The type of enumAttribute and enumArrayAttribute.
 */
public enum TestEnum {
    /**
     * Wrappers map constants back by simple name, so renaming one breaks that lookup.
     */
    A,
    B
}
