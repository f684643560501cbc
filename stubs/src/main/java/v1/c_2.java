// Stand-in for Google Mobile Ads' initialisation listener.
package v1;

public interface c_2 {
    void a(b_2 initializationStatus);
}
