package io.welbetia.aptk.compilermessage.test;

import static org.junit.Assert.assertTrue;

import com.google.testing.compile.Compilation;
import com.google.testing.compile.Compiler;
import io.welbetia.aptk.tools.MessagerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

/**
 * Test helper: a processor that hands its Messager to MessagerUtils in init, as a processor
 * does, and runs the given calls once, in the first round, on the compiled sources.
 */
public class CallingProcessor extends AbstractProcessor {

    public interface Calls {
        void run(Elements elements);
    }

    private final Calls calls;
    /**
     * process runs on every round, so this flag keeps the calls to one run, in the first round.
     */
    private boolean ran;

    private CallingProcessor(Calls calls) {
        this.calls = calls;
    }

    /** Compiles the sources with the calls run inside javac, and checks that they ran. */
    public static Compilation compile(Calls calls, JavaFileObject... sources) {
        CallingProcessor processor = new CallingProcessor(calls);
        Compilation compilation = Compiler.javac().withProcessors(processor).compile(sources);
        // Fails a test whose calls never ran. Such a test would otherwise pass on an empty
        // diagnostic list.
        assertTrue("the processor ran the calls", processor.ran);
        return compilation;
    }

    /** Each diagnostic as "KIND line: text". */
    public static List<String> diagnostics(Compilation compilation) {
        List<String> result = new ArrayList<>();
        for (Diagnostic<? extends JavaFileObject> diagnostic : compilation.diagnostics()) {
            // getMessage(null) uses the default locale. The line number is the one of the position
            // the message was reported on.
            result.add(diagnostic.getKind() + " " + diagnostic.getLineNumber() + ": " + diagnostic.getMessage(null));
        }
        return result;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        MessagerUtils.setMessager(processingEnv.getMessager());
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // "*" has javac call process even when the sources carry no annotation the processor
        // names.
        return Collections.singleton("*");
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        if (!ran) {
            ran = true;
            calls.run(processingEnv.getElementUtils());
        }
        // Claims nothing, so other processors still see the annotations.
        return false;
    }

}
