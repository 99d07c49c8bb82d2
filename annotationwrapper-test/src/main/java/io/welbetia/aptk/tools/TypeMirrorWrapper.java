/*
 * Holds one TypeMirror unchanged: wrap stores it and unwrap returns that same reference, which the
 * tests check with assertSame.
 */
package io.welbetia.aptk.tools;

import javax.lang.model.type.TypeMirror;

/**
 * Wraps a TypeMirror.
 */
public final class TypeMirrorWrapper {

    private final TypeMirror typeMirror;

    private TypeMirrorWrapper(TypeMirror typeMirror) {
        this.typeMirror = typeMirror;
    }

    public static TypeMirrorWrapper wrap(TypeMirror typeMirror) {
        return new TypeMirrorWrapper(typeMirror);
    }

    public TypeMirror unwrap() {
        return typeMirror;
    }

}
