package welvenex.feature.preorder.product
