package io.welbetia.aptk.annotationwrapper.test.annotationontype;

import io.welbetia.aptk.tools.AnnotationUtils;
import io.welbetia.aptk.tools.wrapper.CompileMessageWriter;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;

/**
 * Wrapper over one EmbeddedAnnotation mirror nested in a TestAnnotation; it keeps the outer
 * annotated element, so its compiler messages point at the nested annotation on that element.
 */
class EmbeddedAnnotationWrapper {

    /**
     * The outer element; null when the outer wrapper was built from a bare mirror.
     */
    private final Element annotatedElement;

    /**
     * Mirror of the nested annotation itself.
     */
    private final AnnotationMirror annotationMirror;

    private EmbeddedAnnotationWrapper(Element element, AnnotationMirror annotationMirror) {
        this.annotatedElement = element;
        this.annotationMirror = annotationMirror;
    }
    Element _annotatedElement() {
        return this.annotatedElement;
    }
    AnnotationMirror _annotationMirror() {
        return this.annotationMirror;
    }
    /**
     * value has no default, so this returns the value written at the nested use.
     */
    AnnotationValue valueAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(this.annotationMirror, "value");
    }
    long value() {
        // Casts to Long, then auto-unboxes into the long return.
        return (Long) valueAsAnnotationValue().getValue();
    }
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
        // Without an attribute value, the message targets the nested annotation as a whole.
        return CompileMessageWriter.at(this.annotatedElement, this.annotationMirror);
    }
    /**
     * Wraps the AnnotationMirror of an EmbeddedAnnotation together with the outer annotated element.
     *
     * @param element          the element annotated with the outer annotation
     * @param annotationMirror AnnotationMirror of the EmbeddedAnnotation
     * @return the wrapped Annotation
     */
    static EmbeddedAnnotationWrapper wrap(Element element, AnnotationMirror annotationMirror) {
        return new EmbeddedAnnotationWrapper(element, annotationMirror);
    }

}
