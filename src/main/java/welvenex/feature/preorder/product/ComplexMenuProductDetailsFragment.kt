/*
 * ProductDetailsFragment subclass with no overrides, so it inherits all of its behaviour.
 */
package welvenex.feature.preorder.product

class ComplexMenuProductDetailsFragment: ProductDetailsFragment() {}
