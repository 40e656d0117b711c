/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.st.classiccard.solitaire.anim;

class AnimPlaceholder {}
