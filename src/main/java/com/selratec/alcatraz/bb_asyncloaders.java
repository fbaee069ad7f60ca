/*
 * Declares an empty class with no fields or methods.
 */
package com.selratec.alcatraz;

class bb_asyncloaders {
}
