/*
 * Tests ExampleTestAnnotationWrapper against real javac elements. Each test hands
 * AnnotatedSample.compile a lambda that runs during compilation and receives three elements: the
 * class, whose annotation writes every attribute; a method, whose annotation writes only the
 * attributes without defaults; and a method with no annotation. Reads are checked by comparing
 * values from the fully written annotation against the defaults seen on the sparse one. The last
 * two tests also pass the Compilation to diagnostics and compare the messages the wrapper wrote
 * with their kind and source line.
 */
package io.welbetia.aptk.annotationwrapper.test.annotationonpackage;

import static io.welbetia.aptk.annotationwrapper.test.AnnotatedSample.compile;
import static io.welbetia.aptk.compilermessage.test.CallingProcessor.diagnostics;
import static io.welbetia.aptk.compilermessage.test.OnClassAndNestedClassCompilerMessages.BY_ANNOTATION;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.welbetia.aptk.annotationwrapper.test.TestEnum;
import io.welbetia.aptk.tools.wrapper.ElementWrapper;

import java.util.Arrays;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

import org.junit.Test;

public class ExampleTestAnnotationWrapperTest {

    /**
     * Simple name placed after @ in the sample source; it resolves through the sample's wildcard
     * import of the test package.
     */
    private static final String ANNOTATION = "ExampleTestAnnotation";

    @Test
    public void wrapsAnnotatedElementsOnly() {
        compile(ANNOTATION, (type, method, notAnnotated) -> {
            ExampleTestAnnotationWrapper wrapper = ExampleTestAnnotationWrapper.wrap(type);
            assertSame(type, wrapper._annotatedElement());
            assertEquals("written", wrapper.stringAttribute());
            // wrap yields null, not a wrapper, both for an element without the annotation and for
            // a null element.
            assertNull(ExampleTestAnnotationWrapper.wrap(notAnnotated));
            assertNull(ExampleTestAnnotationWrapper.wrap((Element) null));
            // The ElementWrapper overload behaves like wrapping the bare element, including the
            // null result.
            assertSame(type, ExampleTestAnnotationWrapper.wrap(ElementWrapper.wrap(type))._annotatedElement());
            assertNull(ExampleTestAnnotationWrapper.wrap(ElementWrapper.wrap(notAnnotated)));

            // The method carries exactly one annotation, so index 0 is its ExampleTestAnnotation
            // mirror.
            AnnotationMirror mirror = method.getAnnotationMirrors().get(0);
            // A wrapper built from a mirror alone has no annotated element, yet attribute reads
            // still work because they need only the mirror.
            assertNull(ExampleTestAnnotationWrapper.wrap(mirror)._annotatedElement());
            assertEquals("defaults", ExampleTestAnnotationWrapper.wrap(mirror).stringAttribute());
            assertSame(method, ExampleTestAnnotationWrapper.wrap(method, mirror)._annotatedElement());
            assertSame(mirror, ExampleTestAnnotationWrapper.wrap(method, mirror)._annotationMirror());
        });
    }

    @Test
    public void readsScalarsWrittenOrLeftToTheirDefaults() {
        compile(ANNOTATION, (type, method, notAnnotated) -> {
            ExampleTestAnnotationWrapper written = ExampleTestAnnotationWrapper.wrap(type);
            ExampleTestAnnotationWrapper defaults = ExampleTestAnnotationWrapper.wrap(method);
            // Values come from the class's annotation; short and byte are cast because a boxed
            // Integer 3 would not equal the Short the wrapper returns.
            assertEquals(asList("written", 'X', 7, 8L, 1.5f, 2.5, (short) 3, (byte) 4, false), asList(
                    written.stringAttribute(), written.charAttribute(), written.intAttribute(), written.longAttribute(),
                    written.floatAttribute(), written.doubleAttribute(), written.shortAttribute(),
                    written.byteAttribute(), written.booleanAttribute()));
            // charAttribute is written with its default's value, and still counts as written
            assertEquals(asList(false, false, false, false, false, false), asList(
                    written.charAttributeIsDefaultValue(), written.intAttributeIsDefaultValue(),
                    written.floatAttributeIsDefaultValue(), written.shortAttributeIsDefaultValue(),
                    written.byteAttributeIsDefaultValue(), written.booleanAttributeIsDefaultValue()));
            // longAttribute and doubleAttribute have no default, so the method writes 0L and the
            // int literal 0, which is expected back as 0.0; the rest are the declared defaults,
            // such as 1.0f and true.
            assertEquals(asList("defaults", 'X', 1, 0L, 1.0f, 0.0, (short) 1, (byte) 1, true), asList(
                    defaults.stringAttribute(), defaults.charAttribute(), defaults.intAttribute(), defaults.longAttribute(),
                    defaults.floatAttribute(), defaults.doubleAttribute(), defaults.shortAttribute(),
                    defaults.byteAttribute(), defaults.booleanAttribute()));
            // Each is true because the method writes none of these six attributes.
            assertEquals(asList(true, true, true, true, true, true), asList(
                    defaults.charAttributeIsDefaultValue(), defaults.intAttributeIsDefaultValue(),
                    defaults.floatAttributeIsDefaultValue(), defaults.shortAttributeIsDefaultValue(),
                    defaults.byteAttributeIsDefaultValue(), defaults.booleanAttributeIsDefaultValue()));
        });
    }

    @Test
    public void readsTypesAsMirrorsWrappersAndQualifiedNames() {
        compile(ANNOTATION, (type, method, notAnnotated) -> {
            ExampleTestAnnotationWrapper wrapper = ExampleTestAnnotationWrapper.wrap(type);
            // String.class is expected both as a qualified name and as a mirror whose toString
            // gives that same name.
            assertEquals("java.lang.String", wrapper.typeAttributeAsFqn());
            assertEquals("java.lang.String", wrapper.typeAttributeAsTypeMirror().toString());
            assertEquals("java.lang.String", wrapper.typeAttributeAsTypeMirrorWrapper().unwrap().toString());

            // The three entries cover a primitive, an array and a nested type: int keeps its
            // keyword, String[] gets [] after the component's name, and Map.Entry uses the dotted
            // qualified name.
            assertArrayEquals(new String[] {"int", "java.lang.String[]", "java.util.Map.Entry"},
                    wrapper.typeArrayAttributeAsFqn());
            TypeMirror[] mirrors = wrapper.typeArrayAttributeAsTypeMirror();
            assertEquals("[int, java.lang.String[], java.util.Map.Entry]", Arrays.toString(mirrors));
            // Separate calls are expected to yield the same TypeMirror instance for an entry, so
            // the wrapped entry is compared by reference.
            assertSame(mirrors[1], wrapper.typeArrayAttributeAsTypeMirrorWrapper()[1].unwrap());
            // The method writes typeArrayAttribute = {}, which reads as an empty array rather than
            // null.
            assertEquals(0, ExampleTestAnnotationWrapper.wrap(method).typeArrayAttributeAsFqn().length);
        });
    }

    @Test
    public void readsEnums() {
        compile(ANNOTATION, (type, method, notAnnotated) -> {
            ExampleTestAnnotationWrapper wrapper = ExampleTestAnnotationWrapper.wrap(type);
            // TestEnum.B comes back as the enum constant itself.
            assertEquals(TestEnum.B, wrapper.enumAttribute());
            // Order follows the source, {TestEnum.B, TestEnum.A}.
            assertArrayEquals(new TestEnum[] {TestEnum.B, TestEnum.A}, wrapper.enumArrayAttribute());
            assertEquals(0, ExampleTestAnnotationWrapper.wrap(method).enumArrayAttribute().length);
        });
    }

    @Test
    public void readsEmbeddedAnnotationsWithTheOuterElement() {
        compile(ANNOTATION, (type, method, notAnnotated) -> {
            ExampleTestAnnotationWrapper wrapper = ExampleTestAnnotationWrapper.wrap(type);
            // @EmbeddedAnnotation(1) is read through a nested wrapper that keeps the class as its
            // element, not a site of its own.
            EmbeddedAnnotationWrapper embedded = wrapper.annotationAttribute();
            assertEquals(1L, embedded.value());
            assertSame(type, embedded._annotatedElement());
            // The nested wrapper holds the very mirror returned for the attribute.
            assertSame(wrapper.annotationAttributeAsAnnotationMirror(), embedded._annotationMirror());

            EmbeddedAnnotationWrapper[] array = wrapper.annotationArrayAttribute();
            AnnotationMirror[] mirrors = wrapper.annotationArrayAttributeAsAnnotationMirrorArray();
            // Entries keep source order, @EmbeddedAnnotation(2) then (3), and read as long values
            // 2L and 3L.
            assertEquals(asList(2L, 3L), asList(array[0].value(), array[1].value()));
            assertEquals(2, mirrors.length);
            assertSame(mirrors[1], array[1]._annotationMirror());
            // Every array entry also carries the outer annotated element.
            assertSame(type, array[1]._annotatedElement());
        });
    }

    @Test
    public void readsStringAndPrimitiveArrays() {
        compile(ANNOTATION, (type, method, notAnnotated) -> {
            ExampleTestAnnotationWrapper written = ExampleTestAnnotationWrapper.wrap(type);
            ExampleTestAnnotationWrapper defaults = ExampleTestAnnotationWrapper.wrap(method);
            // Arrays.deepToString prints every array type, primitive ones included, in one string.
            // A lone value written without braces, such as "single" or 5L, reads as a one-element
            // array, and an explicit {} reads as empty rather than as the default.
            assertEquals("[[single], [], [3, 4], [5], [], [0.5], [false], [], [9]]", Arrays.deepToString(new Object[] {
                    written.stringArrayAttribute(), written.charArrayAttribute(), written.intArrayAttribute(),
                    written.longArrayAttribute(), written.floatArrayAttribute(), written.doubleArrayAttribute(),
                    written.booleanArrayAttribute(), written.shortArrayAttribute(), written.byteArrayAttribute()}));
            // Every array attribute is written on the class, even the empty ones, so none counts
            // as default.
            assertEquals("[false, false, false, false, false, false, false, false, false]", Arrays.toString(new boolean[] {
                    written.stringArrayAttributeIsDefaultValue(), written.charArrayAttributeIsDefaultValue(),
                    written.intArrayAttributeIsDefaultValue(), written.longArrayAttributeIsDefaultValue(),
                    written.floatArrayAttributeIsDefaultValue(), written.doubleArrayAttributeIsDefaultValue(),
                    written.booleanArrayAttributeIsDefaultValue(), written.shortArrayAttributeIsDefaultValue(),
                    written.byteArrayAttributeIsDefaultValue()}));
            // The method writes no String or primitive array, so each reads as its declared
            // default; {1.0f, 2.0f} prints as [1.0, 2.0].
            assertEquals("[[A, B], [A, B], [1, 2], [1, 2], [1.0, 2.0], [1.0, 2.0], [true, false], [1, 2], [1, 2]]",
                    Arrays.deepToString(new Object[] {
                    defaults.stringArrayAttribute(), defaults.charArrayAttribute(), defaults.intArrayAttribute(),
                    defaults.longArrayAttribute(), defaults.floatArrayAttribute(), defaults.doubleArrayAttribute(),
                    defaults.booleanArrayAttribute(), defaults.shortArrayAttribute(), defaults.byteArrayAttribute()}));
            assertEquals("[true, true, true, true, true, true, true, true, true]", Arrays.toString(new boolean[] {
                    defaults.stringArrayAttributeIsDefaultValue(), defaults.charArrayAttributeIsDefaultValue(),
                    defaults.intArrayAttributeIsDefaultValue(), defaults.longArrayAttributeIsDefaultValue(),
                    defaults.floatArrayAttributeIsDefaultValue(), defaults.doubleArrayAttributeIsDefaultValue(),
                    defaults.booleanArrayAttributeIsDefaultValue(), defaults.shortArrayAttributeIsDefaultValue(),
                    defaults.byteArrayAttributeIsDefaultValue()}));
        });
    }

    @Test
    public void writesCompilerMessagesOnTheAnnotationAndOnAnAttribute() {
        // The expected lines give kind and sample line: 3 opens the class's annotation, 5 holds
        // enumAttribute, 6 holds the embedded annotation.
        assertEquals(asList(
                "ERROR 3: [WTF_001] Test whole annotation",
                "WARNING 5: [WTF_001] Test enumAttribute",
                "NOTE 6: [WTF_001] Test embedded annotation"),
                diagnostics(compile(ANNOTATION, (type, method, notAnnotated) -> {
                    ExampleTestAnnotationWrapper wrapper = ExampleTestAnnotationWrapper.wrap(type);
                    wrapper.compilerMessage().error(BY_ANNOTATION, "whole annotation");
                    wrapper.enumAttributeAsAttributeWrapper().compilerMessage().warning(BY_ANNOTATION, "enumAttribute");
                    wrapper.annotationAttribute().compilerMessage().info(BY_ANNOTATION, "embedded annotation");
                })));
    }

    @Test
    public void forwardsToCustomCode() {
        // Only the call with no return value writes a diagnostic, so exactly one note is expected.
        assertEquals(singletonList("NOTE 3: [WTF_001] Test forwarded"),
                diagnostics(compile(ANNOTATION, (type, method, notAnnotated) -> {
                    ExampleTestAnnotationWrapper wrapper = ExampleTestAnnotationWrapper.wrap(type);
                    // Matches CustomCodeClass.forwardedMethod, which puts stringAttribute first:
                    // "written" + "-arg".
                    assertEquals("written-arg", wrapper.forwardedMethod("-arg"));
                    // Matches AutoDetectedCustomCodeClass, which puts the argument first: "arg-" +
                    // "written".
                    assertEquals("arg-written", wrapper.autoDetectedMethod("arg-"));
                    // CustomCodeClass writes this argument as an info note on the whole
                    // annotation, reported as NOTE 3.
                    wrapper.forwardedMethodWithNoReturnValue("forwarded");
                })));
    }

}
