package io.welbetia.aptk.annotationwrapper.test;

import com.google.testing.compile.Compilation;
import com.google.testing.compile.JavaFileObjects;
import io.welbetia.aptk.compilermessage.test.CallingProcessor;

import java.util.List;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;

/**
 * Test helper: compiles a sample class annotated with TestAnnotation or ExampleTestAnnotation,
 * whose two attributes lists are the same, and runs checks on its elements inside javac.
 */
public final class AnnotatedSample {

    /**
     * The checks run inside javac on the compiled sample's elements, so they can use live mirrors.
     */
    public interface Sites {
        /**
         * @param type         written with every attribute (line 3; enumAttribute on line 5, the
         *                     embedded annotation of annotationAttribute on line 6)
         * @param method       written with only the attributes that have no default
         * @param notAnnotated a method without the annotation
         */
        void check(TypeElement type, ExecutableElement method, ExecutableElement notAnnotated);
    }

    public static Compilation compile(String annotation, Sites sites) {
        return CallingProcessor.compile(elements -> {
            TypeElement type = elements.getTypeElement("test.Sample");
            // methodsIn keeps declaration order and drops the implicit constructor, so index 0 is
            // method and index 1 is notAnnotated.
            List<ExecutableElement> methods = ElementFilter.methodsIn(type.getEnclosedElements());
            sites.check(type, methods.get(0), methods.get(1));
        }, JavaFileObjects.forSourceLines("test.Sample",
                "package test;",
                "import io.welbetia.aptk.annotationwrapper.test.*;",
                "@" + annotation + "(stringAttribute = \"written\", charAttribute = 'X', intAttribute = 7,",
                "        longAttribute = 8L, floatAttribute = 1.5f, doubleAttribute = 2.5, shortAttribute = 3, byteAttribute = 4,",
                "        booleanAttribute = false, typeAttribute = String.class, enumAttribute = TestEnum.B,",
                "        annotationAttribute = @EmbeddedAnnotation(1),",
                "        stringArrayAttribute = \"single\", charArrayAttribute = {}, intArrayAttribute = {3, 4},",
                "        longArrayAttribute = 5L, floatArrayAttribute = {}, doubleArrayAttribute = {0.5},",
                "        booleanArrayAttribute = {false}, shortArrayAttribute = {}, byteArrayAttribute = {9},",
                "        enumArrayAttribute = {TestEnum.B, TestEnum.A},",
                "        typeArrayAttribute = {int.class, String[].class, java.util.Map.Entry.class},",
                "        annotationArrayAttribute = {@EmbeddedAnnotation(2), @EmbeddedAnnotation(3)})",
                "public class Sample {",
                "    @" + annotation + "(stringAttribute = \"defaults\", longAttribute = 0L, doubleAttribute = 0,",
                "            typeAttribute = Object.class, enumAttribute = TestEnum.A, annotationAttribute = @EmbeddedAnnotation(0),",
                "            enumArrayAttribute = {}, typeArrayAttribute = {}, annotationArrayAttribute = {})",
                "    void method() {}",
                "    void notAnnotated() {}",
                "}"));
    }

}
