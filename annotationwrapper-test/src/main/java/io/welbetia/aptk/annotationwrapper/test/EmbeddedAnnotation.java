package io.welbetia.aptk.annotationwrapper.test;

/**
 * The type of annotationAttribute and annotationArrayAttribute.
 */
public @interface EmbeddedAnnotation {

    /**
     * Has no default, so every nested use must set value explicitly.
     */
    long value();

}
