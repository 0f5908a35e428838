/* HyPacket's native half: one capture of all interfaces for the process. */
#include <jni.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <linux/if_ether.h>
#include <linux/if_packet.h>

static int fd = -1, waiting; // the socket and its unread frames

#define J(ret, name) JNIEXPORT ret JNICALL Java_com_cytetor_hypacketlib_HyPacket_##name(JNIEnv *e, jobject o)

J(void, nativeSetup) {
    (*e)->SetIntField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "mNativeContext", "I"), fd);
}

J(void, nativeStartCap) {
    if (fd < 0) fd = socket(AF_PACKET, SOCK_RAW, htons(ETH_P_ALL));
}

J(void, nativeStopCap) {
    close(fd);
    fd = -1;
    waiting = 0;
}

J(jint, nativeGetCapStatus) { return fd >= 0; }

J(jint, nativeGetPacketCount) {
    struct tpacket_stats s = {0}; // tp_packets counts drops too
    socklen_t len = sizeof s;
    getsockopt(fd, SOL_PACKET, PACKET_STATISTICS, &s, &len);
    return waiting += s.tp_packets - s.tp_drops;
}

J(jbyteArray, nativeGetPacket) {
    int len = recv(fd, NULL, 0, MSG_PEEK | MSG_TRUNC | MSG_DONTWAIT);
    jbyteArray pkt = (*e)->NewByteArray(e, len > 0 ? len : 0);
    jbyte *b = (*e)->GetByteArrayElements(e, pkt, NULL);
    waiting -= len > 0 && recv(fd, b, len, 0) > 0;
    (*e)->ReleaseByteArrayElements(e, pkt, b, 0);
    return pkt;
}
