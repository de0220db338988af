/*
 * IOException subtype that adds no fields or constructors.
 */
package app.delegates;

import java.io.IOException;

public final class DataIOException extends IOException {
}
