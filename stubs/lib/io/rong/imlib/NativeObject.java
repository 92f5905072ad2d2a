// Stand-in for the RongCloud IM SDK (IMLib 5.x): a raw message as the transport hands it over (object name + encoded bytes).
package io.rong.imlib;

public class NativeObject {
    public static class Message {
        private final byte[] content;

        public Message(byte[] content) {
            this.content = content;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
