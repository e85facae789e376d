/*
 * Parses one table section from a byte buffer into URLs paired with application control codes.
 * After the first byte is checked, it reads the section length and then loops over application
 * entries; for each entry it scans descriptors, taking a base URL from descriptor 2 when its
 * protocol label is 3 and a URL tail from descriptor 21. Each entry that yields both parts becomes
 * a ControlCodeUrl, and the list is wrapped in u_2.
 */
package transport.ait;

import c2.u_2;

import f2.v_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class AitParser extends H2.b_2 {
    @Override
    public final u_2 b(H2.a_2 inputEvent, ByteBuffer sampleData) {
        // Any other leading byte value rejects the buffer with null.
        if (sampleData.get() != 116) {
            return null;
        } else {
            v_2 parsableBitArray = new v_2(sampleData.array(), sampleData.limit());
            parsableBitArray.o(12);
            int sectionLength = parsableBitArray.g(12);
            // Four is subtracted from the end, so the entry loop stops short of the section's last
            // four bytes.
            int sectionEndPosition = parsableBitArray.d() + sectionLength - 4;
            parsableBitArray.o(44);
            int transportDescriptorsLength = parsableBitArray.g(12);
            parsableBitArray.p(transportDescriptorsLength);
            parsableBitArray.o(16);
            ArrayList controlCodeUrls = new ArrayList();

            while(parsableBitArray.d() < sectionEndPosition) {
                parsableBitArray.o(48);
                int appControlCode = parsableBitArray.g(8);
                parsableBitArray.o(4);
                int appDescriptorsLength = parsableBitArray.g(12);
                int descriptorEndPosition = parsableBitArray.d() + appDescriptorsLength;
                // Both parts are reset for each entry, so one entry's URL parts never carry into
                // the next.
                String baseUrl = null;
                String url = null;

                while(parsableBitArray.d() < descriptorEndPosition) {
                    int descriptorId = parsableBitArray.g(8);
                    int descriptorLength = parsableBitArray.g(8);
                    int nextDescriptorPosition = parsableBitArray.d() + descriptorLength;
                    // Descriptors with any id other than 2 or 21 are not read and are passed over.
                    if (descriptorId == 2) {
                        int transportProtocolLabel = parsableBitArray.g(16);
                        parsableBitArray.o(8);
                        // Only protocol label 3 yields a base URL; other labels leave baseUrl
                        // unchanged.
                        if (transportProtocolLabel == 3) {
                            while(parsableBitArray.d() < nextDescriptorPosition) {
                                int urlLength = parsableBitArray.g(8);
                                byte[] urlBytes = new byte[urlLength];
                                parsableBitArray.j(urlLength, urlBytes);
                                // Each pass overwrites baseUrl, so when a descriptor lists
                                // several, the last one is kept.
                                baseUrl = new String(urlBytes, StandardCharsets.US_ASCII);
                                int transportProtocolLabelLength = parsableBitArray.g(8);

                                for(int index = 0; index < transportProtocolLabelLength; ++index) {
                                    int transportProtocolLabelIndex = parsableBitArray.g(8);
                                    parsableBitArray.p(transportProtocolLabelIndex);
                                }
                            }
                        }
                    } else if (descriptorId == 21) {
                        byte[] completeUrlBytes = new byte[descriptorLength];
                        parsableBitArray.j(descriptorLength, completeUrlBytes);
                        // The tail is decoded as US-ASCII from the full descriptor length.
                        url = new String(completeUrlBytes, StandardCharsets.US_ASCII);
                    }

                    parsableBitArray.m(nextDescriptorPosition * 8);
                }

                parsableBitArray.m(descriptorEndPosition * 8);
                // An entry missing either part adds nothing; for example, a base of a/ and a tail
                // of b.html give a/b.html.
                if (baseUrl != null && url != null) {
                    String fullUrl = baseUrl + url;
                    controlCodeUrls.add(new ControlCodeUrl(appControlCode, fullUrl));
                }
            }

            // An empty list is returned as null, just like a rejected buffer.
            return !controlCodeUrls.isEmpty() ? new u_2(controlCodeUrls) : null;
        }
    }
}
