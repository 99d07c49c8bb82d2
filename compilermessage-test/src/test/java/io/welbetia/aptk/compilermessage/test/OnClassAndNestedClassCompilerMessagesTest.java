/*
 * Checks, for each of the four report kinds, that the ON_CLASS, ON_NESTED_CLASS and
 * ON_NESTED_CLASS_METHOD constants reach javac at the intended position, and that placeholders are
 * filled by index. Each test compiles SAMPLE with CallingProcessor and compares the diagnostics as
 * "KIND line: text". The line number is what shows whether a report landed on the element, its
 * annotation or the annotation's value.
 */
package io.welbetia.aptk.compilermessage.test;

import static io.welbetia.aptk.compilermessage.test.CallingProcessor.compile;
import static io.welbetia.aptk.compilermessage.test.CallingProcessor.diagnostics;
import static io.welbetia.aptk.compilermessage.test.OnClassAndNestedClassCompilerMessages.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.testing.compile.JavaFileObjects;
import io.welbetia.aptk.tools.MessagerUtils;
import io.welbetia.aptk.tools.corematcher.ValidationMessage;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;
import javax.tools.JavaFileObject;

import org.junit.Test;

public class OnClassAndNestedClassCompilerMessagesTest {

    private static final JavaFileObject SAMPLE = JavaFileObjects.forSourceLines("test.Sample",
            "package test;",
            "@Marker(",
            "    \"class\")",
            "public class Sample {",
            "    @Marker(",
            "        \"nested\")",
            "    static class Nested {",
            "        @Marker(",
            "            \"method\")",
            "        void method() {}",
            "    }",
            "}",
            "@interface Marker { String value(); }");

    /**
     * Receives the outer class, the nested class and its method, all looked up in the running
     * compilation.
     */
    private interface Sites {
        void call(TypeElement type, TypeElement nested, ExecutableElement method);
    }

    private static AnnotationMirror mirror(Element element) {
        return element.getAnnotationMirrors().get(0);
    }

    /**
     * Marker has the single value(), so the first map entry is the string literal.
     */
    private static AnnotationValue value(Element element) {
        return mirror(element).getElementValues().values().iterator().next();
    }

    /** The element alone, its annotation, and its annotation's value: three positions. */
    private static void assertPositions(String kind, Sites sites) {
        assertEquals(asList(
                kind + " 4: [WTF_002] ON CLASS Test a",
                kind + " 5: [WTF_004] ON NESTED CLASS Test b",
                kind + " 9: [WTF_005] ON NESTED CLASS METHOD Test c"),
                diagnostics(compile(elements -> {
                    TypeElement nested = elements.getTypeElement("test.Sample.Nested");
                    // methodsIn drops Nested's implicit constructor, leaving method() as the only
                    // entry.
                    sites.call(elements.getTypeElement("test.Sample"), nested,
                            ElementFilter.methodsIn(nested.getEnclosedElements()).get(0));
                }, SAMPLE)));
    }

    @Test
    public void error() {
        assertPositions("ERROR", (type, nested, method) -> {
            ON_CLASS.error(type, "a");
            ON_NESTED_CLASS.error(nested, mirror(nested), "b");
            ON_NESTED_CLASS_METHOD.error(method, mirror(method), value(method), "c");
        });
    }

    @Test
    public void mandatoryWarning() {
        assertPositions("MANDATORY_WARNING", (type, nested, method) -> {
            ON_CLASS.mandatoryWarning(type, "a");
            ON_NESTED_CLASS.mandatoryWarning(nested, mirror(nested), "b");
            ON_NESTED_CLASS_METHOD.mandatoryWarning(method, mirror(method), value(method), "c");
        });
    }

    @Test
    public void warning() {
        assertPositions("WARNING", (type, nested, method) -> {
            ON_CLASS.warning(type, "a");
            ON_NESTED_CLASS.warning(nested, mirror(nested), "b");
            ON_NESTED_CLASS_METHOD.warning(method, mirror(method), value(method), "c");
        });
    }

    @Test
    public void info() {
        // info reports as Diagnostic.Kind.NOTE, so the expected kind name differs from the method
        // name.
        assertPositions("NOTE", (type, nested, method) -> {
            ON_CLASS.info(type, "a");
            ON_NESTED_CLASS.info(nested, mirror(nested), "b");
            ON_NESTED_CLASS_METHOD.info(method, mirror(method), value(method), "c");
        });
    }

    @Test
    public void placeholdersTakeTheArgOfTheirIndex() {
        ValidationMessage twoPlaceholders = new ValidationMessage() {
            public String getCode() {
                return "TWO";
            }

            public String getMessage() {
                return "${1} before ${0}, ${2} stays";
            }
        };
        assertEquals(asList(
                "NOTE 4: [TWO] $b before a, ${2} stays",
                "NOTE 4: [WTF_FOR_EMPTY_CODE_TEST1] FOR_EMPTY_CODE_TEST",
                "NOTE 4: [WTF_003] ON CLASS METHOD Test ${0}"),
                diagnostics(compile(elements -> {
                    TypeElement type = elements.getTypeElement("test.Sample");
                    MessagerUtils.info(type, twoPlaceholders, "a", "$b");
                    FOR_EMPTY_CODE_TEST1.info(type, "not shown");
                    ON_CLASS_METHOD.info(type);
                }, SAMPLE)));
    }

}
