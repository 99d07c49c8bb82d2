/*
 * Matches ExampleTestAnnotation attribute for attribute, in names, types and defaults, so
 * AnnotatedSample can compile one source against either annotation by swapping only the simple
 * name after the @.
 */
package io.welbetia.aptk.annotationwrapper.test;

/**
 * The annotation that TestAnnotationWrapper (package annotationontype) reads. An attribute has a
 * default exactly where the wrapper has an ...IsDefaultValue() method.
 */
public @interface TestAnnotation {

    String stringAttribute();

    char charAttribute() default 'X';

    int intAttribute() default 1;

    /**
     * Required, so even the sample's default-only method must write it; it writes 0L, which the
     * test reads back.
     */
    long longAttribute();

    float floatAttribute() default 1.0f;

    double doubleAttribute();

    short shortAttribute() default 1;

    byte byteAttribute() default 1;

    boolean booleanAttribute() default true;

    Class<?> typeAttribute();

    TestEnum enumAttribute();

    EmbeddedAnnotation annotationAttribute();

    String[] stringArrayAttribute() default {"A", "B"};

    char[] charArrayAttribute() default {'A', 'B'};

    int[] intArrayAttribute() default {1, 2};

    long[] longArrayAttribute() default {1L, 2L};

    float[] floatArrayAttribute() default {1.0f, 2.0f};

    double[] doubleArrayAttribute() default {1.0, 2.0};

    boolean[] booleanArrayAttribute() default {true, false};

    short[] shortArrayAttribute() default {1, 2};

    byte[] byteArrayAttribute() default {1, 2};

    /**
     * The last three arrays have no default, so the default-only method writes each of them as an
     * empty {}.
     */
    TestEnum[] enumArrayAttribute();

    Class<?>[] typeArrayAttribute();

    EmbeddedAnnotation[] annotationArrayAttribute();

}
