// Stand-in for Google Mobile Ads' initialisation status: plain.
package v1;

public class b_2 {
}
