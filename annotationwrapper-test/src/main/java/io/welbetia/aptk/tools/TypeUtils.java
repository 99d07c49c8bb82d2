package io.welbetia.aptk.tools;

import javax.lang.model.element.TypeElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;

/**
 * Utilities for TypeMirrors.
 */
public final class TypeUtils {

    /**
     * Conversions of TypeMirrors.
     */
    public static final class TypeConversion {

        /**
         * Gets the fully qualified name of a type.
         *
         * @param typeMirror the type
         * @return the qualified name of a declared type (java.lang.String), an array's component
         * name followed by [] (java.lang.String[]), or a primitive's keyword (int)
         */
        public static String convertToFqn(TypeMirror typeMirror) {
            // Declared types use the element's qualified name, so type arguments are dropped:
            // List<String> gives java.util.List and Map.Entry gives java.util.Map.Entry. Arrays
            // recurse: String[][] gives java.lang.String[][].
            switch (typeMirror.getKind()) {
                case DECLARED:
                    return ((TypeElement) ((DeclaredType) typeMirror).asElement()).getQualifiedName().toString();
                case ARRAY:
                    return convertToFqn(((ArrayType) typeMirror).getComponentType()) + "[]";
                default:
                    return typeMirror.toString();
            }
        }

    }

}
