package io.welbetia.aptk.tools.wrapper;

import javax.lang.model.element.Element;

/**
 * Wraps an Element.
 *
 * @param <E> the kind of element
 */
public final class ElementWrapper<E extends Element> {

    private final E element;

    /**
     * Instances come only from wrap, which keeps the element as given without a null check.
     */
    private ElementWrapper(E element) {
        this.element = element;
    }

    public static <E extends Element> ElementWrapper<E> wrap(E element) {
        return new ElementWrapper<>(element);
    }

    public E unwrap() {
        return element;
    }

}
