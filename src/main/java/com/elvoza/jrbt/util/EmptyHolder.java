/*
 * Declares an empty package-private class with no members.
 */
package com.elvoza.jrbt.util;

class EmptyHolder{
}
