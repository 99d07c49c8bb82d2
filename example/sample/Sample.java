/*
 * Input for ExampleProcessor. The class use sets intAttribute to 42, while the method use leaves
 * it out, so the wrapper's default check differs between the two notes.
 */
package sample;

import io.welbetia.aptk.annotationwrapper.test.EmbeddedAnnotation;
import io.welbetia.aptk.annotationwrapper.test.TestAnnotation;
import io.welbetia.aptk.annotationwrapper.test.TestEnum;

@TestAnnotation(stringAttribute = "on the class", intAttribute = 42, longAttribute = 1L, doubleAttribute = 0.5,
        typeAttribute = String.class, enumAttribute = TestEnum.A, annotationAttribute = @EmbeddedAnnotation(7),
        enumArrayAttribute = {}, typeArrayAttribute = {}, annotationArrayAttribute = {})
public class Sample {

    // Single values are given for the array attributes here, which Java accepts without braces.
    @TestAnnotation(stringAttribute = "on a method", longAttribute = 2L, doubleAttribute = 1.5,
            typeAttribute = int[].class, enumAttribute = TestEnum.B, annotationAttribute = @EmbeddedAnnotation(8),
            enumArrayAttribute = TestEnum.A, typeArrayAttribute = Object.class, annotationArrayAttribute = {})
    void method() {
    }

}
