/*
 * Gives typed access, computed fresh on each call, to the attributes of one TestAnnotation
 * instance during annotation processing, by pairing the annotated Element with that annotation's
 * AnnotationMirror. The static wrap methods at the end create instances. Each attribute accessor
 * then looks up the attribute's AnnotationValue by name through AnnotationUtils, casts or converts
 * it to a Java type and returns it without caching, so the two final fields are the only shared
 * state. For each attribute a stateless inner class pairs the typed value with a compilerMessage
 * entry point aimed at that attribute's value. Nested annotations become EmbeddedAnnotationWrapper
 * objects, and three methods pass the wrapper itself to separate custom code classes.
 */
package io.welbetia.aptk.annotationwrapper.test.annotationontype;

import io.welbetia.aptk.annotationwrapper.test.TestAnnotation;
import io.welbetia.aptk.annotationwrapper.test.TestEnum;
import io.welbetia.aptk.tools.AnnotationUtils;
import io.welbetia.aptk.tools.TypeMirrorWrapper;
import io.welbetia.aptk.tools.TypeUtils;
import io.welbetia.aptk.tools.wrapper.CompileMessageWriter;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

/**
 * Package-private, with both constructors private, so instances come only from the three static
 * wrap methods. Every getter reads through annotationMirror at call time.
 */
class TestAnnotationWrapper {

    /**
     * Element the annotation sits on. It is null when the wrapper was built by
     * wrap(AnnotationMirror), and that null is then passed on to every compilerMessage call and to
     * each EmbeddedAnnotationWrapper created here.
     */
    private final Element annotatedElement;

    /**
     * Mirror of the TestAnnotation that every AsAnnotationValue method queries by attribute name.
     * It is never reassigned, so all views created from this wrapper read the same mirror.
     */
    private final AnnotationMirror annotationMirror;

    /**
     * Reached only through wrap(Element), after isAnnotated has confirmed TestAnnotation is
     * present, so the AnnotationUtils lookup runs on an element known to carry the annotation.
     */
    private TestAnnotationWrapper(Element annotatedElement) {
        this.annotatedElement = annotatedElement;
        this.annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, TestAnnotation.class);
    }
    /**
     * Stores both arguments as given, with no check that the mirror is a TestAnnotation or belongs
     * to the element. Both wrap overloads that take a mirror use this constructor.
     */
    private TestAnnotationWrapper(Element element, AnnotationMirror annotationMirror) {
        this.annotatedElement = element;
        this.annotationMirror = annotationMirror;
    }
    /**
     * Returns the stored element as is, including null for wrappers built from a mirror alone.
     */
    Element _annotatedElement() {
        return this.annotatedElement;
    }
    AnnotationMirror _annotationMirror() {
        return this.annotationMirror;
    }
    /**
     * Lookup by the literal name "stringAttribute", which must match the attribute's name in
     * TestAnnotation. All typed getters read through this WithDefaults lookup, while the
     * IsDefaultValue checks use getAnnotationValueOfAttribute instead.
     */
    AnnotationValue stringAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "stringAttribute");
    }
    /**
     * Non-static inner class, so each instance is bound to the enclosing wrapper and reaches its
     * element and mirror through TestAnnotationWrapper.this. It has no fields of its own, so every
     * call repeats the lookup on the outer wrapper.
     */
    class TestAnnotationAttributestringAttributeWrapper {
        String getValue() {
            return stringAttribute();
        }
        /**
         * Unlike the wrapper-level compilerMessage, this passes the attribute's AnnotationValue as
         * a third argument, so the message concerns this one attribute and not the annotation as a
         * whole.
         */
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.stringAttributeAsAnnotationValue());
        }
    }
    /**
     * Returns a new stateless view on every call. Two calls give distinct objects that read the
     * same mirror and return equal results.
     */
    TestAnnotationAttributestringAttributeWrapper stringAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributestringAttributeWrapper();
    }
    String stringAttribute() {
        // AnnotationValue.getValue returns a String for a String-typed attribute, so this cast
        // matches the declared type. A value of any other kind would fail with ClassCastException.
        return (String) stringAttributeAsAnnotationValue().getValue();
    }
    AnnotationValue charAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "charAttribute");
    }
    /**
     * Same pattern as the String view: getValue unboxes through the outer getter, and
     * compilerMessage targets the charAttribute value.
     */
    class TestAnnotationAttributecharAttributeWrapper {
        char getValue() {
            return charAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.charAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributecharAttributeWrapper charAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributecharAttributeWrapper();
    }
    char charAttribute() {
        // For a char attribute, getValue returns a boxed Character. The cast and the char return
        // type then auto-unbox it, so the method returns a primitive char.
        return (Character) charAttributeAsAnnotationValue().getValue();
    }
    boolean charAttributeIsDefaultValue() {
        // True exactly when getAnnotationValueOfAttribute, the lookup without WithDefaults,
        // returns null for "charAttribute". The other IsDefaultValue methods below apply the same
        // test to their own attribute names.
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "charAttribute") == null;
    }
    AnnotationValue intAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "intAttribute");
    }
    class TestAnnotationAttributeintAttributeWrapper {
        int getValue() {
            return intAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.intAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeintAttributeWrapper intAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeintAttributeWrapper();
    }
    int intAttribute() {
        // getValue returns an Integer for int attributes, which is unboxed into the int result. A
        // literal such as 42 in the annotation comes back as Integer 42.
        return (Integer) intAttributeAsAnnotationValue().getValue();
    }
    boolean intAttributeIsDefaultValue() {
        // Same null test as charAttributeIsDefaultValue, here for the "intAttribute" name.
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "intAttribute") == null;
    }
    AnnotationValue longAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "longAttribute");
    }
    class TestAnnotationAttributelongAttributeWrapper {
        long getValue() {
            return longAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.longAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributelongAttributeWrapper longAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributelongAttributeWrapper();
    }
    long longAttribute() {
        // A long attribute arrives as Long, so casting to Integer here would fail. The cast must
        // follow the attribute's declared type exactly, because no widening conversion takes place
        // on boxed values.
        return (Long) longAttributeAsAnnotationValue().getValue();
    }
    AnnotationValue floatAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "floatAttribute");
    }
    class TestAnnotationAttributefloatAttributeWrapper {
        float getValue() {
            return floatAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.floatAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributefloatAttributeWrapper floatAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributefloatAttributeWrapper();
    }
    float floatAttribute() {
        // Unboxes a Float. Boxed values are not converted between types, so a Double in this
        // position would throw ClassCastException.
        return (Float) floatAttributeAsAnnotationValue().getValue();
    }
    boolean floatAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "floatAttribute") == null;
    }
    AnnotationValue doubleAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "doubleAttribute");
    }
    class TestAnnotationAttributedoubleAttributeWrapper {
        double getValue() {
            return doubleAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.doubleAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributedoubleAttributeWrapper doubleAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributedoubleAttributeWrapper();
    }
    double doubleAttribute() {
        // getValue returns a Double for a double attribute, which is unboxed into the result.
        return (Double) doubleAttributeAsAnnotationValue().getValue();
    }
    AnnotationValue shortAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "shortAttribute");
    }
    class TestAnnotationAttributeshortAttributeWrapper {
        short getValue() {
            return shortAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.shortAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeshortAttributeWrapper shortAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeshortAttributeWrapper();
    }
    short shortAttribute() {
        // A short attribute arrives as a Short, not an Integer, so the cast is to Short before
        // unboxing.
        return (Short) shortAttributeAsAnnotationValue().getValue();
    }
    boolean shortAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "shortAttribute") == null;
    }
    AnnotationValue byteAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "byteAttribute");
    }
    class TestAnnotationAttributebyteAttributeWrapper {
        byte getValue() {
            return byteAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.byteAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributebyteAttributeWrapper byteAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributebyteAttributeWrapper();
    }
    byte byteAttribute() {
        // A byte attribute arrives as a Byte, which is unboxed into the byte result.
        return (Byte) byteAttributeAsAnnotationValue().getValue();
    }
    boolean byteAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "byteAttribute") == null;
    }
    AnnotationValue booleanAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "booleanAttribute");
    }
    class TestAnnotationAttributebooleanAttributeWrapper {
        boolean getValue() {
            return booleanAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.booleanAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributebooleanAttributeWrapper booleanAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributebooleanAttributeWrapper();
    }
    boolean booleanAttribute() {
        // Unboxes the Boolean that getValue returns for a boolean attribute.
        return (Boolean) booleanAttributeAsAnnotationValue().getValue();
    }
    boolean booleanAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "booleanAttribute") == null;
    }
    AnnotationValue typeAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "typeAttribute");
    }
    /**
     * Offers three typed forms of the class value instead of a getValue method. Each one forwards
     * to the outer method of the same name, so the view and the wrapper always agree.
     */
    class TestAnnotationAttributetypeAttributeWrapper {
        TypeMirror typeAttributeAsTypeMirror() {
            return TestAnnotationWrapper.this.typeAttributeAsTypeMirror();
        }
        TypeMirrorWrapper typeAttributeAsTypeMirrorWrapper() {
            return TestAnnotationWrapper.this.typeAttributeAsTypeMirrorWrapper();
        }
        String typeAttributeAsFqn() {
            return TestAnnotationWrapper.this.typeAttributeAsFqn();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.typeAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributetypeAttributeWrapper typeAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributetypeAttributeWrapper();
    }
    TypeMirror typeAttributeAsTypeMirror() {
        // For Class-typed attributes, getValue returns a TypeMirror rather than a Class object.
        // That is why the attribute is exposed as TypeMirror, TypeMirrorWrapper or a fully
        // qualified name, and never as a Class.
        return (TypeMirror) typeAttributeAsAnnotationValue().getValue();
    }
    TypeMirrorWrapper typeAttributeAsTypeMirrorWrapper() {
        // Wraps the same TypeMirror that typeAttributeAsTypeMirror returns.
        return TypeMirrorWrapper.wrap((TypeMirror) typeAttributeAsAnnotationValue().getValue());
    }
    String typeAttributeAsFqn() {
        // Goes through typeAttributeAsTypeMirror, so the lookup runs again.
        // TypeUtils.TypeConversion.convertToFqn turns the mirror into the name string.
        return TypeUtils.TypeConversion.convertToFqn(typeAttributeAsTypeMirror());
    }
    AnnotationValue enumAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "enumAttribute");
    }
    /**
     * View for the enum attribute. getValue returns the TestEnum constant that the outer
     * enumAttribute resolves.
     */
    class TestAnnotationAttributeenumAttributeWrapper {
        TestEnum getValue() {
            return enumAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.enumAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeenumAttributeWrapper enumAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeenumAttributeWrapper();
    }
    TestEnum enumAttribute() {
        // Enum constants arrive from getValue as the VariableElement of the constant, not as a
        // TestEnum value.
        VariableElement enumValue = (VariableElement) enumAttributeAsAnnotationValue().getValue();
        // Maps the constant back to the runtime enum by its simple name. TestEnum.valueOf throws
        // IllegalArgumentException if the TestEnum class loaded in the processor has no constant
        // with that name.
        return TestEnum.valueOf(enumValue.getSimpleName().toString());
    }
    AnnotationValue annotationAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "annotationAttribute");
    }
    /**
     * The view exposes only the raw mirror. The EmbeddedAnnotationWrapper form is available on the
     * outer wrapper through annotationAttribute.
     */
    class TestAnnotationAttributeannotationAttributeWrapper {
        AnnotationMirror annotationAttributeAsAnnotationMirror() {
            return TestAnnotationWrapper.this.annotationAttributeAsAnnotationMirror();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.annotationAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeannotationAttributeWrapper annotationAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeannotationAttributeWrapper();
    }
    AnnotationMirror annotationAttributeAsAnnotationMirror() {
        // A nested annotation comes back from getValue as an AnnotationMirror.
        return (AnnotationMirror) annotationAttributeAsAnnotationValue().getValue();
    }
    EmbeddedAnnotationWrapper annotationAttribute() {
        // Wraps the nested mirror together with this wrapper's element, which is null for a
        // mirror-only wrapper. A new EmbeddedAnnotationWrapper is created on every call.
        return EmbeddedAnnotationWrapper.wrap(this.annotatedElement, (AnnotationMirror) annotationAttributeAsAnnotationValue().getValue());
    }
    AnnotationValue stringArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "stringArrayAttribute");
    }
    /**
     * View for the String array attribute. getValue rebuilds the array on each call, so callers
     * may change the returned array without affecting later reads.
     */
    class TestAnnotationAttributestringArrayAttributeWrapper {
        String[] getValue() {
            return stringArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.stringArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributestringArrayAttributeWrapper stringArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributestringArrayAttributeWrapper();
    }
    String[] stringArrayAttribute() {
        List<String> result = new ArrayList<>();
        // Array attributes come back as a List of AnnotationValue, one entry per array element, so
        // each entry is unwrapped again. The unchecked cast relies on that shape. An empty array
        // attribute gives an empty list and so a zero-length result.
        for (AnnotationValue value : (List<AnnotationValue>) stringArrayAttributeAsAnnotationValue().getValue()) { result.add((String) value.getValue()); }
        // Passing an array of the exact size makes toArray fill and return that array, keeping the
        // element order of the annotation.
        return result.toArray(new String[result.size()]);
    }
    boolean stringArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "stringArrayAttribute") == null;
    }
    AnnotationValue charArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "charArrayAttribute");
    }
    class TestAnnotationAttributecharArrayAttributeWrapper {
        char[] getValue() {
            return charArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.charArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributecharArrayAttributeWrapper charArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributecharArrayAttributeWrapper();
    }
    char[] charArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) charArrayAttributeAsAnnotationValue().getValue();
        // The primitive array is sized from the list first and then filled by index. For a value
        // of {'a', 'b'} the list has two entries, so result[0] is 'a' and result[1] is 'b'.
        char[] result = new char[values.size()];
        // Casting an Object to char first casts to Character and then unboxes, so each entry must
        // be a Character.
        for (int i = 0; i < values.size(); i++) { result[i] = (char) values.get(i).getValue(); }
        return result;
    }
    boolean charArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "charArrayAttribute") == null;
    }
    AnnotationValue intArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "intArrayAttribute");
    }
    class TestAnnotationAttributeintArrayAttributeWrapper {
        int[] getValue() {
            return intArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.intArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeintArrayAttributeWrapper intArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeintArrayAttributeWrapper();
    }
    int[] intArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) intArrayAttributeAsAnnotationValue().getValue();
        // Same index-filling scheme as charArrayAttribute. For {1, 2, 3}, three Integer entries
        // become result = [1, 2, 3].
        int[] result = new int[values.size()];
        // Each entry is cast from Object to Integer and then unboxed. An entry of another boxed
        // type would throw ClassCastException.
        for (int i = 0; i < values.size(); i++) { result[i] = (int) values.get(i).getValue(); }
        return result;
    }
    boolean intArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "intArrayAttribute") == null;
    }
    AnnotationValue longArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "longArrayAttribute");
    }
    class TestAnnotationAttributelongArrayAttributeWrapper {
        long[] getValue() {
            return longArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.longArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributelongArrayAttributeWrapper longArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributelongArrayAttributeWrapper();
    }
    long[] longArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) longArrayAttributeAsAnnotationValue().getValue();
        // One slot per list entry, filled in annotation order.
        long[] result = new long[values.size()];
        // Each entry must be a Long. The (long) cast on an Object unboxes it and does not widen an
        // Integer.
        for (int i = 0; i < values.size(); i++) { result[i] = (long) values.get(i).getValue(); }
        return result;
    }
    boolean longArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "longArrayAttribute") == null;
    }
    AnnotationValue floatArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "floatArrayAttribute");
    }
    class TestAnnotationAttributefloatArrayAttributeWrapper {
        float[] getValue() {
            return floatArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.floatArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributefloatArrayAttributeWrapper floatArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributefloatArrayAttributeWrapper();
    }
    float[] floatArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) floatArrayAttributeAsAnnotationValue().getValue();
        float[] result = new float[values.size()];
        // Each entry must be a Float, which is cast and unboxed into the float slot.
        for (int i = 0; i < values.size(); i++) { result[i] = (float) values.get(i).getValue(); }
        return result;
    }
    boolean floatArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "floatArrayAttribute") == null;
    }
    AnnotationValue doubleArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "doubleArrayAttribute");
    }
    class TestAnnotationAttributedoubleArrayAttributeWrapper {
        double[] getValue() {
            return doubleArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.doubleArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributedoubleArrayAttributeWrapper doubleArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributedoubleArrayAttributeWrapper();
    }
    double[] doubleArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) doubleArrayAttributeAsAnnotationValue().getValue();
        double[] result = new double[values.size()];
        // Each entry must be a Double, which is unboxed into the double slot.
        for (int i = 0; i < values.size(); i++) { result[i] = (double) values.get(i).getValue(); }
        return result;
    }
    boolean doubleArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "doubleArrayAttribute") == null;
    }
    AnnotationValue booleanArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "booleanArrayAttribute");
    }
    class TestAnnotationAttributebooleanArrayAttributeWrapper {
        boolean[] getValue() {
            return booleanArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.booleanArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributebooleanArrayAttributeWrapper booleanArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributebooleanArrayAttributeWrapper();
    }
    boolean[] booleanArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) booleanArrayAttributeAsAnnotationValue().getValue();
        boolean[] result = new boolean[values.size()];
        // Each entry must be a Boolean, which is unboxed into the boolean slot.
        for (int i = 0; i < values.size(); i++) { result[i] = (boolean) values.get(i).getValue(); }
        return result;
    }
    boolean booleanArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "booleanArrayAttribute") == null;
    }
    AnnotationValue shortArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "shortArrayAttribute");
    }
    class TestAnnotationAttributeshortArrayAttributeWrapper {
        short[] getValue() {
            return shortArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.shortArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeshortArrayAttributeWrapper shortArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeshortArrayAttributeWrapper();
    }
    short[] shortArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) shortArrayAttributeAsAnnotationValue().getValue();
        short[] result = new short[values.size()];
        // Entries of a short array arrive as Short values, which are cast and unboxed here.
        for (int i = 0; i < values.size(); i++) { result[i] = (short) values.get(i).getValue(); }
        return result;
    }
    boolean shortArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "shortArrayAttribute") == null;
    }
    AnnotationValue byteArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "byteArrayAttribute");
    }
    class TestAnnotationAttributebyteArrayAttributeWrapper {
        byte[] getValue() {
            return byteArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.byteArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributebyteArrayAttributeWrapper byteArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributebyteArrayAttributeWrapper();
    }
    byte[] byteArrayAttribute() {
        List<AnnotationValue> values = (List<AnnotationValue>) byteArrayAttributeAsAnnotationValue().getValue();
        byte[] result = new byte[values.size()];
        // Entries of a byte array arrive as Byte values, which are unboxed into the result.
        for (int i = 0; i < values.size(); i++) { result[i] = (byte) values.get(i).getValue(); }
        return result;
    }
    boolean byteArrayAttributeIsDefaultValue() {
        return  AnnotationUtils.getAnnotationValueOfAttribute(this.annotationMirror, "byteArrayAttribute") == null;
    }
    AnnotationValue enumArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "enumArrayAttribute");
    }
    class TestAnnotationAttributeenumArrayAttributeWrapper {
        TestEnum[] getValue() {
            return enumArrayAttribute();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.enumArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeenumArrayAttributeWrapper enumArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeenumArrayAttributeWrapper();
    }
    TestEnum[] enumArrayAttribute() {
        List<TestEnum> result = new ArrayList<TestEnum>();
        // Each entry holds an enum constant's VariableElement, which is resolved by simple name
        // exactly as in enumAttribute. One unknown name makes the whole call throw
        // IllegalArgumentException.
        for (AnnotationValue value : (List<AnnotationValue>) enumArrayAttributeAsAnnotationValue().getValue()) { VariableElement enumValue = (VariableElement) value.getValue(); result.add(TestEnum.valueOf(enumValue.getSimpleName().toString())); }
        return result.toArray(new TestEnum[result.size()]);
    }
    AnnotationValue typeArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "typeArrayAttribute");
    }
    /**
     * View for the class array attribute. Like the single-class view, it offers TypeMirror,
     * TypeMirrorWrapper and fully qualified name forms in place of getValue, each forwarding to
     * the outer wrapper.
     */
    class TestAnnotationAttributetypeArrayAttributeWrapper {
        TypeMirror[] typeArrayAttributeAsTypeMirror() {
            return TestAnnotationWrapper.this.typeArrayAttributeAsTypeMirror();
        }
        TypeMirrorWrapper[] typeArrayAttributeAsTypeMirrorWrapper() {
            return TestAnnotationWrapper.this.typeArrayAttributeAsTypeMirrorWrapper();
        }
        String[] typeArrayAttributeAsFqn() {
            return TestAnnotationWrapper.this.typeArrayAttributeAsFqn();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.typeArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributetypeArrayAttributeWrapper typeArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributetypeArrayAttributeWrapper();
    }
    TypeMirror[] typeArrayAttributeAsTypeMirror() {
        List<TypeMirror> result = new ArrayList<TypeMirror>();
        // Each entry's value is a TypeMirror. The result keeps the order written in the
        // annotation.
        for (AnnotationValue value : (List<AnnotationValue>) typeArrayAttributeAsAnnotationValue().getValue()) { result.add((TypeMirror) value.getValue()); }
        return result.toArray(new TypeMirror[result.size()]);
    }
    TypeMirrorWrapper[] typeArrayAttributeAsTypeMirrorWrapper() {
        List<TypeMirrorWrapper> result = new ArrayList<TypeMirrorWrapper>();
        // Wraps each TypeMirror separately, so the result has one TypeMirrorWrapper per array
        // entry, in the same order.
        for (AnnotationValue value : (List<AnnotationValue>) typeArrayAttributeAsAnnotationValue().getValue()) { result.add(TypeMirrorWrapper.wrap((TypeMirror) value.getValue())); }
        return result.toArray(new TypeMirrorWrapper[result.size()]);
    }
    String[] typeArrayAttributeAsFqn() {
        List<String> result = new ArrayList<String>();
        // Converts each TypeMirror with convertToFqn. For two classes listed in the annotation,
        // the result holds their two names in that order.
        for (AnnotationValue value : (List<AnnotationValue>) typeArrayAttributeAsAnnotationValue().getValue()) { result.add(TypeUtils.TypeConversion.convertToFqn((TypeMirror) value.getValue())); }
        return result.toArray(new String[result.size()]);
    }
    AnnotationValue annotationArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "annotationArrayAttribute");
    }
    /**
     * View for the annotation array attribute. It exposes only the raw mirrors, while the outer
     * annotationArrayAttribute builds EmbeddedAnnotationWrapper objects.
     */
    class TestAnnotationAttributeannotationArrayAttributeWrapper {
        AnnotationMirror[] annotationArrayAttributeAsAnnotationMirrorArray() {
            return TestAnnotationWrapper.this.annotationArrayAttributeAsAnnotationMirrorArray();
        }
        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(TestAnnotationWrapper.this.annotatedElement, TestAnnotationWrapper.this.annotationMirror, TestAnnotationWrapper.this.annotationArrayAttributeAsAnnotationValue());
        }
    }
    TestAnnotationAttributeannotationArrayAttributeWrapper annotationArrayAttributeAsAttributeWrapper() {
        return new TestAnnotationAttributeannotationArrayAttributeWrapper();
    }
    AnnotationMirror[] annotationArrayAttributeAsAnnotationMirrorArray() {
        List<AnnotationMirror> result = new ArrayList<AnnotationMirror>();
        // Each entry's value is the AnnotationMirror of one nested annotation.
        for (AnnotationValue value : (List<AnnotationValue>) annotationArrayAttributeAsAnnotationValue().getValue()) { result.add((AnnotationMirror) value.getValue()); }
        return result.toArray(new AnnotationMirror[result.size()]);
    }
    EmbeddedAnnotationWrapper[] annotationArrayAttribute() {
        List<EmbeddedAnnotationWrapper> result = new ArrayList<EmbeddedAnnotationWrapper>();
        // Every nested wrapper receives this wrapper's element, the same element for all entries,
        // together with its own mirror.
        for (AnnotationValue value : (List<AnnotationValue>) annotationArrayAttributeAsAnnotationValue().getValue()) { result.add(EmbeddedAnnotationWrapper.wrap(this.annotatedElement, (AnnotationMirror) value.getValue())); }
        return result.toArray(new EmbeddedAnnotationWrapper[result.size()]);
    }
    String forwardedMethod(String firstArg) {
        // Passes this wrapper as the first argument so the static method in CustomCodeClass can
        // read it, and returns that method's result unchanged.
        return CustomCodeClass.forwardedMethod(this, firstArg);
    }
    void forwardedMethodWithNoReturnValue(String firstArg) {
        // Same delegation as forwardedMethod, for a CustomCodeClass method that returns nothing.
        CustomCodeClass.forwardedMethodWithNoReturnValue(this, firstArg);
    }
    String autoDetectedMethod(String firstArg) {
        // Delegates to AutoDetectedCustomCodeClass in the same way, passing this wrapper first.
        return AutoDetectedCustomCodeClass.autoDetectedMethod(this, firstArg);
    }
    /**
     * Checks if Annotation is annotated.
     *
     * @param element the element to check
     * @return true, if Annotation is annotated. Otherwise false.
     */
    static boolean isAnnotated(Element element) {
        // Tests presence with Element.getAnnotation, which uses the annotation class itself rather
        // than a mirror. A null element gives false instead of an exception.
        return element != null && element.getAnnotation(TestAnnotation.class) != null;
    }
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
        // Two-argument form without an AnnotationValue, so the message concerns the annotation as
        // a whole. For a mirror-only wrapper the element passed here is null.
        return CompileMessageWriter.at(this.annotatedElement, this.annotationMirror);
    }
    /**
     * Wraps Annotation.
     *
     * @param element the element to check
     * @return the wrapped Annotation instance (or null if element is not annotated)
     */
    static TestAnnotationWrapper wrap(Element element) {
        // Returns null for a null or unannotated element, so callers must check the result.
        // Otherwise the private constructor looks up the mirror itself.
        return (isAnnotated(element)) ? new TestAnnotationWrapper(element) : null;
    }
    /**
     * Wraps the AnnotationMirror representing TestAnnotation.
     *
     * @param annotationMirror the AnnotationMirror to wrap
     * @return the wrapped Annotation
     */
    static TestAnnotationWrapper wrap(AnnotationMirror annotationMirror) {
        // Leaves the element null. _annotatedElement then returns null, and compilerMessage calls
        // and nested wrappers receive no element.
        return new TestAnnotationWrapper(null, annotationMirror);
    }
    /**
     * Wraps the AnnotationMirror (of TestAnnotation) and provide access to annotated element.
     *
     * @param element          the annotated element
     * @param annotationMirror AnnotationMirror of Annotation that annotates element
     * @return the wrapped Annotation
     */
    static TestAnnotationWrapper wrap(Element element, AnnotationMirror annotationMirror) {
        // Performs no check that the mirror is a TestAnnotation or belongs to the element.
        // Attribute lookups rely on the caller passing a matching pair.
        return new TestAnnotationWrapper(element, annotationMirror);
    }

}
