// Stand-in for the RongCloud IM SDK (IMLib 5.x): extra facts about a received message (none kept in-process).
package io.rong.imlib.model;

public class ReceivedProfile {
}
