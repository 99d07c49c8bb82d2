/*
 * Pairs one EmbeddedAnnotation mirror with the element that carries the outer annotation. value()
 * reads the single attribute through AnnotationUtils, which takes the written value or else the
 * declared default, and compilerMessage() aims diagnostics at the nested mirror on that outer
 * element. The constructor is private, so instances come only from wrap, which stores both
 * references as given.
 */
package io.welbetia.aptk.annotationwrapper.test.annotationonpackage;

import io.welbetia.aptk.tools.AnnotationUtils;
import io.welbetia.aptk.tools.wrapper.CompileMessageWriter;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;

/**
 * Wrapper class representing an EmbeddedAnnotation nested in an ExampleTestAnnotation.
 */
class EmbeddedAnnotationWrapper {

    /**
     * The element annotated with the outer annotation, so compiler messages point at the nested
     * annotation on that element.
     */
    private final Element annotatedElement;
    private final AnnotationMirror annotationMirror;

    private EmbeddedAnnotationWrapper(Element element, AnnotationMirror annotationMirror) {
        this.annotatedElement = element;
        this.annotationMirror = annotationMirror;
    }

    Element _annotatedElement() {
        return annotatedElement;
    }

    AnnotationMirror _annotationMirror() {
        return annotationMirror;
    }

    AnnotationValue valueAsAnnotationValue() {
        return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "value");
    }

    long value() {
        // The cast unboxes a Long, the type javac supplies for a long attribute; if the lookup
        // returned null this would throw NullPointerException.
        return (long) valueAsAnnotationValue().getValue();
    }

    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
        // No AnnotationValue is passed, so messages land on the nested annotation as a whole; the
        // tests expect them on the line where @EmbeddedAnnotation(1) is written.
        return CompileMessageWriter.at(annotatedElement, annotationMirror);
    }

    static EmbeddedAnnotationWrapper wrap(Element element, AnnotationMirror annotationMirror) {
        return new EmbeddedAnnotationWrapper(element, annotationMirror);
    }
}
