package io.welbetia.aptk.tools;

import java.lang.annotation.Annotation;
import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;

/**
 * Reads annotations through their mirrors, which need no processing environment.
 */
public final class AnnotationUtils {

    /**
     * Gets the mirror of an annotation on an element.
     *
     * @param element        the annotated element
     * @param annotationType the annotation's type
     * @return the mirror of that annotation on the element, or null if the element has none
     */
    public static AnnotationMirror getAnnotationMirror(Element element, Class<? extends Annotation> annotationType) {
        // Compares against the canonical name because it matches the qualified name for nested
        // annotation types too, which getName() with its '$' would not. Only the first matching
        // mirror is returned.
        for (AnnotationMirror annotationMirror : element.getAnnotationMirrors()) {
            TypeElement type = (TypeElement) annotationMirror.getAnnotationType().asElement();
            if (type.getQualifiedName().contentEquals(annotationType.getCanonicalName())) {
                return annotationMirror;
            }
        }
        return null;
    }

    /**
     * Gets the value of an attribute as written at the use site.
     *
     * @param annotationMirror the annotation
     * @param name             the attribute's name
     * @return the written value, or null if the attribute is not written
     */
    public static AnnotationValue getAnnotationValueOfAttribute(AnnotationMirror annotationMirror, String name) {
        // getElementValues() holds only the attributes written at the use site. An attribute left
        // to its default is absent and gives null, while one written with its default's value is
        // present.
        for (Map.Entry<? extends ExecutableElement, ? extends AnnotationValue> entry : annotationMirror.getElementValues().entrySet()) {
            if (entry.getKey().getSimpleName().contentEquals(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Gets the value of an attribute, falling back to the default that the annotation type declares.
     *
     * @param annotationMirror the annotation
     * @param name             the attribute's name
     * @return the written value, else the declared default, else null
     */
    public static AnnotationValue getAnnotationValueOfAttributeWithDefaults(AnnotationMirror annotationMirror, String name) {
        AnnotationValue value = getAnnotationValueOfAttribute(annotationMirror, name);
        if (value != null) {
            return value;
        }
        // Defaults are not in the mirror, so they are read from the annotation type's declared
        // methods. getDefaultValue() is null for an attribute that declares no default.
        for (ExecutableElement attribute : ElementFilter.methodsIn(annotationMirror.getAnnotationType().asElement().getEnclosedElements())) {
            if (attribute.getSimpleName().contentEquals(name)) {
                return attribute.getDefaultValue();
            }
        }
        return null;
    }

}
