package io.welbetia.aptk.annotationwrapper.test.annotationontype;

import io.welbetia.aptk.annotationwrapper.test.TestAnnotation;
import io.welbetia.aptk.compilermessage.test.OnClassAndNestedClassCompilerMessages;
import io.welbetia.aptk.tools.MessagerUtils;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

/**
 * The example: a processor that javac runs over example/sample. It lives in the package of the
 * package-private TestAnnotationWrapper, reads a few attributes of each TestAnnotation through
 * it and writes them as a note on the annotation; the forwarded custom code writes a second note.
 */
@SupportedAnnotationTypes("io.welbetia.aptk.annotationwrapper.test.TestAnnotation")
public class ExampleProcessor extends AbstractProcessor {

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        // MessagerUtils is static. It must get this Messager before any wrapper writes a message.
        MessagerUtils.setMessager(processingEnv.getMessager());
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Only elements carrying TestAnnotation, so wrap below never returns null.
        for (Element element : roundEnv.getElementsAnnotatedWith(TestAnnotation.class)) {
            TestAnnotationWrapper wrapper = TestAnnotationWrapper.wrap(element);
            // The note is reported on the annotation. An intAttribute left out, as on the sample's
            // method, is marked "(default)".
            wrapper.compilerMessage().info(OnClassAndNestedClassCompilerMessages.BY_ANNOTATION,
                    "stringAttribute=" + wrapper.stringAttribute()
                    + ", intAttribute=" + wrapper.intAttribute()
                    + (wrapper.intAttributeIsDefaultValue() ? " (default)" : "")
                    + ", typeAttribute=" + wrapper.typeAttributeAsFqn()
                    + ", enumAttribute=" + wrapper.enumAttribute()
                    + ", annotationAttribute.value=" + wrapper.annotationAttribute().value());
            // The forwarded custom code writes a second, separate note.
            wrapper.forwardedMethodWithNoReturnValue("forwarded for " + element.getSimpleName());
        }
        // Leaves TestAnnotation unclaimed for other processors.
        return false;
    }

}
