// Shrunk name of retrofit2.Converter.
package c0;

public interface j {
    /** Converter.Factory: holds the real factory Retrofit is given. */
    abstract class a {
        public final retrofit2.Converter.Factory factory;

        protected a(retrofit2.Converter.Factory factory) {
            this.factory = factory;
        }
    }
}
