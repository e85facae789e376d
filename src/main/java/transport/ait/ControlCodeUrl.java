/*
 * Immutable pair of an application control code and the full URL built for it, with a fixed text
 * form for printing.
 */
package transport.ait;

import c2.u_2;

public final class ControlCodeUrl implements u_2.a_2 {
    public final int controlCode;
    public final String url;

    public ControlCodeUrl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }
}
