/*
 * Reads the attributes of one ExampleTestAnnotation occurrence from the compiler's annotation
 * model and returns them as plain Java values during annotation processing. Each instance holds
 * the annotated element and its AnnotationMirror. Every getter looks its attribute up again
 * through AnnotationUtils, then casts or converts the raw AnnotationValue payload: a boxed
 * primitive, String, TypeMirror, enum VariableElement, nested AnnotationMirror or list of values.
 * Per-attribute inner classes pair the typed value with a CompileMessageWriter start that points
 * at that attribute's value. Instances come only from the static wrap methods, and custom logic is
 * delegated to static helpers that receive this wrapper.
 */
package io.welbetia.aptk.annotationwrapper.test.annotationonpackage;

import io.welbetia.aptk.annotationwrapper.test.ExampleTestAnnotation;
import io.welbetia.aptk.annotationwrapper.test.TestEnum;
import io.welbetia.aptk.tools.AnnotationUtils;
import io.welbetia.aptk.tools.TypeMirrorWrapper;
import io.welbetia.aptk.tools.TypeUtils;
import io.welbetia.aptk.tools.wrapper.CompileMessageWriter;
import io.welbetia.aptk.tools.wrapper.ElementWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

/**
 * Wrapper class representing an {@link ExampleTestAnnotation} annotation.
 */
class ExampleTestAnnotationWrapper {

    /**
     * Element carrying the annotation. It is null when the wrapper was built from a mirror alone
     * via wrap(AnnotationMirror), and it is passed on as is to every compilerMessage call and to
     * embedded wrappers.
     */
    private final Element annotatedElement;
    /**
     * The annotation occurrence that every attribute lookup reads from. It is set once in a
     * constructor and never reassigned, so all getters on one wrapper see the same annotation.
     */
    private final AnnotationMirror annotationMirror;

    /**
     * Reached from wrap(Element) only after isAnnotated has confirmed the annotation is present,
     * so this mirror lookup runs on an element known to carry ExampleTestAnnotation.
     */
    private ExampleTestAnnotationWrapper(Element annotatedElement) {
        this.annotatedElement = annotatedElement;
        this.annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, ExampleTestAnnotation.class);
    }

    /**
     * Stores both arguments unchecked. Whether the mirror actually sits on the element is left to
     * the caller of wrap(Element, AnnotationMirror).
     */
    private ExampleTestAnnotationWrapper(Element element, AnnotationMirror annotationMirror) {
        this.annotatedElement = element;
        this.annotationMirror = annotationMirror;
    }

    /**
     * The leading underscore keeps these raw accessors apart from the attribute getters. Code that
     * receives this wrapper, such as the static helpers called near the end of this class, can
     * reach the element and mirror through them.
     */
    Element _annotatedElement() {
        return annotatedElement;
    }

    AnnotationMirror _annotationMirror() {
        return annotationMirror;
    }

    /**
     * Looks the attribute up on every call instead of caching it. The typed getter and the inner
     * wrapper both go through this method, so the attribute name here governs all of them.
     */
    AnnotationValue stringAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "stringAttribute");
    }

    /**
     * The inner class is non-static. Each instance is bound to the wrapper that created it and
     * reads annotatedElement and annotationMirror from it, so its results always match that
     * enclosing wrapper.
     */
    class ExampleTestAnnotationAttributestringAttributeWrapper {
        String getValue() {
            return stringAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            // Passes the attribute's AnnotationValue in addition to the element and mirror, so the
            // message can be tied to this specific value rather than to the annotation as a whole.
            return CompileMessageWriter.at(annotatedElement, annotationMirror, stringAttributeAsAnnotationValue());
        }
    }

    /**
     * Returns a new stateless view on every call. Keeping one is equivalent to keeping the
     * enclosing wrapper.
     */
    ExampleTestAnnotationAttributestringAttributeWrapper stringAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributestringAttributeWrapper();
    }

    String stringAttribute() {
        // The model gives a String attribute as a String payload. A payload of any other type
        // would fail this cast with ClassCastException.
        return (String) stringAttributeAsAnnotationValue().getValue();
    }

    AnnotationValue charAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "charAttribute");
    }

    /**
     * Same pattern as the string view: getValue defers to charAttribute, and compilerMessage
     * points at the char attribute's value.
     */
    class ExampleTestAnnotationAttributecharAttributeWrapper {
        char getValue() {
            return charAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, charAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributecharAttributeWrapper charAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributecharAttributeWrapper();
    }

    char charAttribute() {
        // The payload of a char attribute is a boxed Character, and this cast unboxes it, so 'x'
        // comes back as 'x'. A cast from Object to char needs exactly a Character.
        return (char) charAttributeAsAnnotationValue().getValue();
    }

    boolean charAttributeIsDefaultValue() {
        // Uses the lookup without defaults. A null there is taken to mean the attribute was not
        // written on this annotation occurrence, which makes the method return true.
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "charAttribute") == null;
    }

    AnnotationValue intAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "intAttribute");
    }

    /**
     * View for intAttribute, built like the others: the value is read through the enclosing
     * wrapper on each call.
     */
    class ExampleTestAnnotationAttributeintAttributeWrapper {
        int getValue() {
            return intAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, intAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeintAttributeWrapper intAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeintAttributeWrapper();
    }

    int intAttribute() {
        // Unboxes an Integer payload. Because the cast starts from Object, it neither widens nor
        // narrows, and only an Integer passes.
        return (int) intAttributeAsAnnotationValue().getValue();
    }

    boolean intAttributeIsDefaultValue() {
        // For example, @ExampleTestAnnotation(intAttribute = 5) gives a non-null raw lookup, so
        // the result is false. Leaving intAttribute out gives null, so the result is true.
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "intAttribute") == null;
    }

    AnnotationValue longAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "longAttribute");
    }

    /**
     * View for longAttribute: getValue defers to longAttribute and compilerMessage targets its
     * value.
     */
    class ExampleTestAnnotationAttributelongAttributeWrapper {
        long getValue() {
            return longAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, longAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributelongAttributeWrapper longAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributelongAttributeWrapper();
    }

    long longAttribute() {
        // Requires a Long payload. An Integer payload would fail this cast rather than be widened
        // to long.
        return (long) longAttributeAsAnnotationValue().getValue();
    }

    AnnotationValue floatAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "floatAttribute");
    }

    /**
     * View for floatAttribute, reading through the enclosing wrapper.
     */
    class ExampleTestAnnotationAttributefloatAttributeWrapper {
        float getValue() {
            return floatAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, floatAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributefloatAttributeWrapper floatAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributefloatAttributeWrapper();
    }

    float floatAttribute() {
        // Unboxes a Float payload. A Double would not be narrowed here; it would throw
        // ClassCastException.
        return (float) floatAttributeAsAnnotationValue().getValue();
    }

    boolean floatAttributeIsDefaultValue() {
        // True only when the raw lookup without defaults returns null for floatAttribute.
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "floatAttribute") == null;
    }

    AnnotationValue doubleAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "doubleAttribute");
    }

    /**
     * View for doubleAttribute, reading through the enclosing wrapper.
     */
    class ExampleTestAnnotationAttributedoubleAttributeWrapper {
        double getValue() {
            return doubleAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, doubleAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributedoubleAttributeWrapper doubleAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributedoubleAttributeWrapper();
    }

    double doubleAttribute() {
        // Unboxes a Double payload. The cast from Object checks the box type rather than
        // converting numbers.
        return (double) doubleAttributeAsAnnotationValue().getValue();
    }

    AnnotationValue shortAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "shortAttribute");
    }

    /**
     * View for shortAttribute, reading through the enclosing wrapper.
     */
    class ExampleTestAnnotationAttributeshortAttributeWrapper {
        short getValue() {
            return shortAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, shortAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeshortAttributeWrapper shortAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeshortAttributeWrapper();
    }

    short shortAttribute() {
        // Unboxes a Short payload. Values are not range-converted here, because the box type
        // itself must be Short.
        return (short) shortAttributeAsAnnotationValue().getValue();
    }

    boolean shortAttributeIsDefaultValue() {
        // True only when shortAttribute is absent from the raw lookup without defaults.
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "shortAttribute") == null;
    }

    AnnotationValue byteAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "byteAttribute");
    }

    /**
     * View for byteAttribute, reading through the enclosing wrapper.
     */
    class ExampleTestAnnotationAttributebyteAttributeWrapper {
        byte getValue() {
            return byteAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, byteAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributebyteAttributeWrapper byteAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributebyteAttributeWrapper();
    }

    byte byteAttribute() {
        // Unboxes a Byte payload. As with short, no numeric conversion happens; another box type
        // throws ClassCastException.
        return (byte) byteAttributeAsAnnotationValue().getValue();
    }

    boolean byteAttributeIsDefaultValue() {
        // True only when byteAttribute is absent from the raw lookup without defaults.
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "byteAttribute") == null;
    }

    AnnotationValue booleanAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "booleanAttribute");
    }

    /**
     * View for booleanAttribute, reading through the enclosing wrapper.
     */
    class ExampleTestAnnotationAttributebooleanAttributeWrapper {
        boolean getValue() {
            return booleanAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, booleanAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributebooleanAttributeWrapper booleanAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributebooleanAttributeWrapper();
    }

    boolean booleanAttribute() {
        // Unboxes a Boolean payload.
        return (boolean) booleanAttributeAsAnnotationValue().getValue();
    }

    boolean booleanAttributeIsDefaultValue() {
        // True only when booleanAttribute is absent from the raw lookup without defaults.
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "booleanAttribute") == null;
    }


    AnnotationValue typeAttributeAsAnnotationValue() {
        // Class-valued attribute. Its three typed forms below all start from this one
        // AnnotationValue.
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "typeAttribute");
    }

    /**
     * Offers the type attribute in three forms instead of a single getValue, each forwarded to the
     * enclosing wrapper.
     */
    class ExampleTestAnnotationAttributetypeAttributeWrapper {

        TypeMirror typeAttributeAsTypeMirror() {
            // The qualified this reaches the outer method of the same name. Without it, this
            // method would call itself and recurse.
            return ExampleTestAnnotationWrapper.this.typeAttributeAsTypeMirror();
        }

        TypeMirrorWrapper typeAttributeAsTypeMirrorWrapper() {
            // Forwards to the outer wrapper, so both return wrappers around the same TypeMirror.
            return ExampleTestAnnotationWrapper.this.typeAttributeAsTypeMirrorWrapper();
        }

        String typeAttributeAsFqn() {
            // Forwards to the outer wrapper's FQN conversion.
            return ExampleTestAnnotationWrapper.this.typeAttributeAsFqn();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            // Points the message at the class literal's AnnotationValue.
            return CompileMessageWriter.at(annotatedElement, annotationMirror, typeAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributetypeAttributeWrapper typeAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributetypeAttributeWrapper();
    }

    TypeMirror typeAttributeAsTypeMirror() {
        // The annotation model gives class literals as TypeMirror, because the referenced class
        // need not be loadable while compiling.
        return (TypeMirror) typeAttributeAsAnnotationValue().getValue();
    }


    TypeMirrorWrapper typeAttributeAsTypeMirrorWrapper() {
        // Performs its own lookup instead of calling typeAttributeAsTypeMirror. Both read the same
        // mirror, so the wrapped type matches.
        return TypeMirrorWrapper.wrap((TypeMirror) typeAttributeAsAnnotationValue().getValue());
    }

    String typeAttributeAsFqn() {
        // Turning the mirror into a fully qualified name is left to
        // TypeUtils.TypeConversion.convertToFqn; this method only supplies the TypeMirror.
        return TypeUtils.TypeConversion.convertToFqn(typeAttributeAsTypeMirror());
    }

    AnnotationValue enumAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "enumAttribute");
    }

    class ExampleTestAnnotationAttributeenumAttributeWrapper {
        /**
         * Returns the TestEnum constant, not the model element, by deferring to enumAttribute.
         */
        TestEnum getValue() {
            return enumAttribute();
        }


        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, enumAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeenumAttributeWrapper enumAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeenumAttributeWrapper();
    }

    TestEnum enumAttribute() {
        // In the model, an enum constant appears as the VariableElement that declares it, not as a
        // TestEnum instance.
        VariableElement enumValue = (VariableElement) enumAttributeAsAnnotationValue().getValue();
        // Maps by simple name into the TestEnum loaded with this code, so a constant named X
        // becomes TestEnum.valueOf("X"). A name with no matching constant throws
        // IllegalArgumentException.
        return TestEnum.valueOf(enumValue.getSimpleName().toString());
    }

    AnnotationValue annotationAttributeAsAnnotationValue() {
        // Nested-annotation attribute. The raw and wrapped forms below both read this value.
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "annotationAttribute");
    }

    class ExampleTestAnnotationAttributeannotationAttributeWrapper {
        AnnotationMirror annotationAttributeAsAnnotationMirror() {
            // Uses the qualified this to reach the outer method, as in the type view.
            return ExampleTestAnnotationWrapper.this.annotationAttributeAsAnnotationMirror();
        }


        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, annotationAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeannotationAttributeWrapper annotationAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeannotationAttributeWrapper();
    }

    AnnotationMirror annotationAttributeAsAnnotationMirror() {
        // Returns the nested annotation unwrapped. annotationAttribute wraps the same mirror.
        return (AnnotationMirror) annotationAttributeAsAnnotationValue().getValue();
    }

    EmbeddedAnnotationWrapper annotationAttribute() {
        // The embedded wrapper receives this wrapper's annotatedElement, which is null when this
        // wrapper came from wrap(AnnotationMirror), together with the nested mirror.
        return EmbeddedAnnotationWrapper.wrap(annotatedElement, (AnnotationMirror) annotationAttributeAsAnnotationValue().getValue());
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue stringArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "stringArrayAttribute");
    }

    class ExampleTestAnnotationAttributestringArrayAttributeWrapper {
        /**
         * Each call builds a new array from the current lookup, so changing the returned array
         * does not affect later calls.
         */
        String[] getValue() {
            return stringArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, stringArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributestringArrayAttributeWrapper stringArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributestringArrayAttributeWrapper();
    }

    String[] stringArrayAttribute() {    
        // Collects into a List first, then copies into an array of exactly its size.
        List<String> result = new ArrayList<>();

        // An array attribute's payload is a List with one AnnotationValue per element. For {"a",
        // "b"}, the loop adds "a" and then "b" in written order. An empty array gives a
        // zero-length result.
        for (AnnotationValue value : (List<AnnotationValue>) stringArrayAttributeAsAnnotationValue().getValue()) {
            result.add((String) value.getValue());
        }

        // The array is presized from the list, so toArray fills and returns that same array.
        return result.toArray(new String[result.size()]);
    }

    /**
     * Checks if default value for stringArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean stringArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "stringArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue charArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "charArrayAttribute");
    }

    class ExampleTestAnnotationAttributecharArrayAttributeWrapper {
        /**
         * Returns a new char[] built by charArrayAttribute on every call.
         */
        char[] getValue() {
            return charArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, charArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributecharArrayAttributeWrapper charArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributecharArrayAttributeWrapper();
    }


    char[] charArrayAttribute() {    
        // The payload is a list of per-element AnnotationValues. The cast to List is unchecked, so
        // each element's type is only checked when it is read below.
        List<AnnotationValue> values = (List<AnnotationValue>) charArrayAttributeAsAnnotationValue().getValue();

        // Sized from the list, so {'a', 'b', 'c'} gives a char[3] filled by index, and an empty
        // list gives char[0].
        char[] result = new char[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Each element unboxes from a Character. A different box type throws
            // ClassCastException partway through the loop.
            result[i] = (char) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for charArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean charArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "charArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue intArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "intArrayAttribute");
    }

    class ExampleTestAnnotationAttributeintArrayAttributeWrapper {
        int[] getValue() {
            return intArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, intArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeintArrayAttributeWrapper intArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeintArrayAttributeWrapper();
    }


    int[] intArrayAttribute() {    
        // The same list-to-array conversion as the char version, with Integer payloads.
        List<AnnotationValue> values = (List<AnnotationValue>) intArrayAttributeAsAnnotationValue().getValue();

        // Worked case: intArrayAttribute = {1, 2, 3} gives a list of three values and result = new
        // int[3], and the loop stores 1, 2 and 3 at indices 0 to 2.
        int[] result = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Unboxes each element from Integer. The positions in the result match the positions
            // in the written array.
            result[i] = (int) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for intArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean intArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "intArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue longArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "longArrayAttribute");
    }

    class ExampleTestAnnotationAttributelongArrayAttributeWrapper {
        long[] getValue() {
            return longArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, longArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributelongArrayAttributeWrapper longArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributelongArrayAttributeWrapper();
    }


    long[] longArrayAttribute() {    
        // Each element must be a Long payload, because unboxing from Object does not widen Integer
        // to long.
        List<AnnotationValue> values = (List<AnnotationValue>) longArrayAttributeAsAnnotationValue().getValue();

        long[] result = new long[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Index i of the result holds the i-th written value, so {10L, 20L} gives [10, 20].
            result[i] = (long) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for longArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean longArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "longArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue floatArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "floatArrayAttribute");
    }

    class ExampleTestAnnotationAttributefloatArrayAttributeWrapper {
        float[] getValue() {
            return floatArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, floatArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributefloatArrayAttributeWrapper floatArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributefloatArrayAttributeWrapper();
    }


    float[] floatArrayAttribute() {    
        // Each element must be a boxed Float. The loop copies by index, so order is preserved.
        List<AnnotationValue> values = (List<AnnotationValue>) floatArrayAttributeAsAnnotationValue().getValue();

        float[] result = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // A Double element would not be narrowed and would throw ClassCastException.
            result[i] = (float) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for floatArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean floatArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "floatArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue doubleArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "doubleArrayAttribute");
    }

    class ExampleTestAnnotationAttributedoubleArrayAttributeWrapper {
        double[] getValue() {
            return doubleArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, doubleArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributedoubleArrayAttributeWrapper doubleArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributedoubleArrayAttributeWrapper();
    }


    double[] doubleArrayAttribute() {    
        // Each element must be a boxed Double, copied by index into a presized array.
        List<AnnotationValue> values = (List<AnnotationValue>) doubleArrayAttributeAsAnnotationValue().getValue();

        double[] result = new double[values.size()];
        for (int i = 0; i < values.size(); i++) {
            result[i] = (double) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for doubleArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean doubleArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "doubleArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue booleanArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "booleanArrayAttribute");
    }

    class ExampleTestAnnotationAttributebooleanArrayAttributeWrapper {
        boolean[] getValue() {
            return booleanArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, booleanArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributebooleanArrayAttributeWrapper booleanArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributebooleanArrayAttributeWrapper();
    }


    boolean[] booleanArrayAttribute() {    
        // Each element must be a boxed Boolean. {true, false} gives a boolean[2] holding true and
        // false.
        List<AnnotationValue> values = (List<AnnotationValue>) booleanArrayAttributeAsAnnotationValue().getValue();

        boolean[] result = new boolean[values.size()];
        for (int i = 0; i < values.size(); i++) {
            result[i] = (boolean) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for booleanArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean booleanArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "booleanArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue shortArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "shortArrayAttribute");
    }

    class ExampleTestAnnotationAttributeshortArrayAttributeWrapper {
        short[] getValue() {
            return shortArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, shortArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeshortArrayAttributeWrapper shortArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeshortArrayAttributeWrapper();
    }


    short[] shortArrayAttribute() {    
        // Each element must be a boxed Short. There is no range conversion, only unboxing.
        List<AnnotationValue> values = (List<AnnotationValue>) shortArrayAttributeAsAnnotationValue().getValue();

        short[] result = new short[values.size()];
        for (int i = 0; i < values.size(); i++) {
            result[i] = (short) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for shortArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean shortArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "shortArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue byteArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "byteArrayAttribute");
    }

    class ExampleTestAnnotationAttributebyteArrayAttributeWrapper {
        byte[] getValue() {
            return byteArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, byteArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributebyteArrayAttributeWrapper byteArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributebyteArrayAttributeWrapper();
    }


    byte[] byteArrayAttribute() {    
        // Each element must be a boxed Byte, copied by index. An empty array gives byte[0].
        List<AnnotationValue> values = (List<AnnotationValue>) byteArrayAttributeAsAnnotationValue().getValue();

        byte[] result = new byte[values.size()];
        for (int i = 0; i < values.size(); i++) {
            result[i] = (byte) values.get(i).getValue();
        }

        return result;
    }

    /**
     * Checks if default value for byteArrayAttribute is used.
     *
     * @return true for default value
     */
    boolean byteArrayAttributeIsDefaultValue() {
        return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "byteArrayAttribute") == null;
    }

    /**
     * Gets the attribute value as AnnotationValue instance.
     *
     * @return the attribute vlaue or null in case of value is not set and has not default value, which means annotation does not compile :)
     */
    AnnotationValue enumArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "enumArrayAttribute");
    }

    class ExampleTestAnnotationAttributeenumArrayAttributeWrapper {
        TestEnum[] getValue() {
            return enumArrayAttribute();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            return CompileMessageWriter.at(annotatedElement, annotationMirror, enumArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeenumArrayAttributeWrapper enumArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeenumArrayAttributeWrapper();
    }

    TestEnum[] enumArrayAttribute() {    
        // Enum arrays go through a List because each element needs a name lookup before it can be
        // stored.
        List<TestEnum> result = new ArrayList<>();

        for (AnnotationValue value : (List<AnnotationValue>) enumArrayAttributeAsAnnotationValue().getValue()) {
            // Each list element holds the VariableElement of one enum constant, as in the
            // single-valued enumAttribute.
            VariableElement enumValue = (VariableElement) value.getValue();
            // Converts by simple name through TestEnum.valueOf, so two written constants give a
            // two-element array in the same order. An unknown name throws
            // IllegalArgumentException.
            result.add(TestEnum.valueOf(enumValue.getSimpleName().toString()));
        }

        return result.toArray(new TestEnum[result.size()]);
    }

    /* **********************************************************
     *  Type Array related stuff
     */


    AnnotationValue typeArrayAttributeAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "typeArrayAttribute");
    }

    /**
     * Array counterpart of the type view. Its methods forward to the enclosing wrapper's array
     * getters.
     */
    class ExampleTestAnnotationAttributetypeArrayAttributeWrapper {

        TypeMirror[] typeArrayAttributeAsTypeMirror() {
            // The qualified this selects the outer method; an unqualified call would recurse into
            // this inner method.
            return ExampleTestAnnotationWrapper.this.typeArrayAttributeAsTypeMirror();
        }

        TypeMirrorWrapper[] typeArrayAttributeAsTypeMirrorWrapper() {
            return ExampleTestAnnotationWrapper.this.typeArrayAttributeAsTypeMirrorWrapper();
        }

        String[] typeArrayAttributeAsFqn() {
            return ExampleTestAnnotationWrapper.this.typeArrayAttributeAsFqn();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            // Points the message at the whole array value, not at a single element.
            return CompileMessageWriter.at(annotatedElement, annotationMirror, typeArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributetypeArrayAttributeWrapper typeArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributetypeArrayAttributeWrapper();
    }


    TypeMirror[] typeArrayAttributeAsTypeMirror() {
        List<TypeMirror> result = new ArrayList<>();

        // Each list element holds one TypeMirror per class literal, and the result keeps the
        // written order.
        for (AnnotationValue value : (List<AnnotationValue>) typeArrayAttributeAsAnnotationValue().getValue()) {
            result.add((TypeMirror) value.getValue());
        }

        return result.toArray(new TypeMirror[result.size()]);
    }

    TypeMirrorWrapper[] typeArrayAttributeAsTypeMirrorWrapper() {
        List<TypeMirrorWrapper> result = new ArrayList<>();

        for (AnnotationValue value : (List<AnnotationValue>) typeArrayAttributeAsAnnotationValue().getValue()) {
            // Wraps element by element, so each TypeMirrorWrapper at index i wraps the TypeMirror
            // at index i of typeArrayAttributeAsTypeMirror.
            result.add(TypeMirrorWrapper.wrap((TypeMirror) value.getValue()));
        }

        return result.toArray(new TypeMirrorWrapper[result.size()]);
    }

    String[] typeArrayAttributeAsFqn() {
        List<String> result = new ArrayList<>();

        for (AnnotationValue value : (List<AnnotationValue>) typeArrayAttributeAsAnnotationValue().getValue()) {
            // Delegates each element to convertToFqn, so names line up by index with the type
            // mirrors.
            result.add(TypeUtils.TypeConversion.convertToFqn((TypeMirror) value.getValue()));
        }

        return result.toArray(new String[result.size()]);
    }

    /* **********************************************************
     *  Annotation Array related stuff
     */


    AnnotationValue annotationArrayAttributeAsAnnotationValue() {
        // Nested-annotation array attribute. Both the raw-mirror and the wrapped forms read this
        // value.
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "annotationArrayAttribute");
    }

    class ExampleTestAnnotationAttributeannotationArrayAttributeWrapper {

        AnnotationMirror[] annotationArrayAttributeAsAnnotationMirrorArray() {
            // Forwards to the outer method through the qualified this.
            return ExampleTestAnnotationWrapper.this.annotationArrayAttributeAsAnnotationMirrorArray();
        }

        CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
            // Targets the whole annotation array value for compiler messages.
            return CompileMessageWriter.at(annotatedElement, annotationMirror, annotationArrayAttributeAsAnnotationValue());
        }
    }

    ExampleTestAnnotationAttributeannotationArrayAttributeWrapper annotationArrayAttributeAsAttributeWrapper() {
        return new ExampleTestAnnotationAttributeannotationArrayAttributeWrapper();
    }


    AnnotationMirror[] annotationArrayAttributeAsAnnotationMirrorArray() {
        List<AnnotationMirror> result = new ArrayList<>();

        for (AnnotationValue value : (List<AnnotationValue>) annotationArrayAttributeAsAnnotationValue().getValue()) {
            // Each list element's payload is one nested AnnotationMirror, returned in written
            // order without wrapping.
            result.add((AnnotationMirror) value.getValue());
        }

        return result.toArray(new AnnotationMirror[result.size()]);
    }

    EmbeddedAnnotationWrapper[] annotationArrayAttribute() {
        List<EmbeddedAnnotationWrapper> result = new ArrayList<>();
        // Reads the list again instead of reusing annotationArrayAttributeAsAnnotationMirrorArray.
        // The index order is the same.
        for (AnnotationValue value : (List<AnnotationValue>) annotationArrayAttributeAsAnnotationValue().getValue()) {
            // Every embedded wrapper shares this wrapper's annotatedElement; only the mirror
            // differs from entry to entry.
            result.add(EmbeddedAnnotationWrapper.wrap(annotatedElement, (AnnotationMirror) value.getValue()));

        }

        return result.toArray(new EmbeddedAnnotationWrapper[result.size()]);
    }

    /**
     * Implemented in custom implementation class {@link AutoDetectedCustomCodeClass}.
     *
     * @see AutoDetectedCustomCodeClass
     */
    String autoDetectedMethod(String firstArg) {
        // Passes this wrapper as the first argument, so the static helper can read this annotation
        // occurrence's attributes. firstArg is forwarded unchanged, and the helper's result is
        // returned as is.
        return AutoDetectedCustomCodeClass.autoDetectedMethod(this, firstArg);
    }

    /**
     * Forwarded to {@link CustomCodeClass}.
     *
     * @see CustomCodeClass
     */
    String forwardedMethod(String firstArg) {
        // Same forwarding pattern as autoDetectedMethod, with CustomCodeClass as the target.
        return CustomCodeClass.forwardedMethod(this, firstArg);
    }

    void forwardedMethodWithNoReturnValue(String firstArg) {
        // Forwards for its side effects only; nothing is returned to the caller.
        CustomCodeClass.forwardedMethodWithNoReturnValue(this, firstArg);
    }

    static boolean isAnnotated(Element element) {
        // Null-safe: a null element gives false instead of an exception. getAnnotation returns
        // null when the annotation is absent from the element.
        return element != null && element.getAnnotation(ExampleTestAnnotation.class) != null;
    }

    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
        // Gives no attribute value, so the message concerns the annotation as a whole. The
        // per-attribute views add their own value.
        return CompileMessageWriter.at(annotatedElement, annotationMirror);
    }
    
    static ExampleTestAnnotationWrapper wrap(Element element) {
        // Returns null instead of a wrapper when the element is null or lacks the annotation, so
        // callers have to check the result.
        return isAnnotated(element) ? new ExampleTestAnnotationWrapper(element) : null;
    }

    static ExampleTestAnnotationWrapper wrap(ElementWrapper<?> element) {
        // Unwraps to the plain Element and applies the same presence check, so an unannotated
        // element again yields null.
        return wrap(element.unwrap());
    }


    static ExampleTestAnnotationWrapper wrap(AnnotationMirror annotationMirror) {
        // Performs no presence check and supplies no element. The resulting wrapper has
        // annotatedElement null, which flows into compilerMessage and into embedded wrappers.
        return new ExampleTestAnnotationWrapper(null, annotationMirror);
    }

    static ExampleTestAnnotationWrapper wrap(Element element, AnnotationMirror annotationMirror) {
        // Checks neither that the mirror is an ExampleTestAnnotation nor that it sits on the
        // element; both are stored exactly as given.
        return new ExampleTestAnnotationWrapper(element, annotationMirror);
    }

}
