// Stand-in for the TCP side of the SDK's push server: frames of 0x05, type, subtype, a 4-byte
// big-endian body length and a UTF-8 JSON body, in both directions.
package com.calvora.stub.push;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PushSocket {

    private final PushServer server;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;

    PushSocket(PushServer server) {
        this.server = server;
    }

    void start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Connection connection = new Connection(serverSocket.accept());
                    connections.add(connection);
                    Thread reader = new Thread(connection::serve, "push-stub-connection");
                    reader.setDaemon(true);
                    reader.start();
                }
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }, "push-stub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : connections) {
            connection.close();
        }
    }

    /** One client socket; frames are read on its own thread and written under its lock. */
    class Connection {
        private final Socket socket;
        private PushServer.Device device;
        /** msgIds already sent on this connection, so an offline page never repeats one. */
        private final Set<String> sent = new HashSet<>();

        Connection(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // A client that has not authenticated within 3 s is asked to send its auth again.
                socket.setSoTimeout(3000);
                while (true) {
                    byte[] head = new byte[7];
                    try {
                        in.readFully(head);
                    } catch (SocketTimeoutException e) {
                        send(99, 0, "");
                        continue;
                    }
                    if (head[0] != 5) {
                        break;
                    }
                    byte[] body = new byte[ByteBuffer.wrap(head, 3, 4).getInt()];
                    in.readFully(body);
                    String text = new String(body, StandardCharsets.UTF_8);
                    handle(head[1], head[2], text.isEmpty() ? new JSONObject() : new JSONObject(text));
                }
            } catch (IOException | JSONException e) {
                // the client closed the socket or sent a broken frame
            } finally {
                close();
            }
        }

        private void handle(int type, int subType, JSONObject json) throws IOException, JSONException {
            if (type == 11) {
                device = server.authenticate(json.optString("deviceCID"), json.optString("accessToken"));
                if (device == null) {
                    send(12, 0, "{\"code\":\"001\",\"message\":\"bad cid or access token\"}");
                    return;
                }
                socket.setSoTimeout(0);
                device.connection = this;
                send(0xC8, 0, "{\"code\":\"0\"}");
                if (!server.pending(device).isEmpty()) {
                    send(101, 0, "");
                }
                return;
            }
            if (device == null) {
                send(99, 0, "");
                return;
            }
            String tag = json.optString("labelName");
            synchronized (server) {
                if (type == 6) {
                    device.heartbeats++;
                } else if (type == 9 && subType == 0) {
                    device.userId = json.optString("userId");
                    send(0xA9, 0, new JSONObject().put("code", "0").put("data", device.userId).toString());
                } else if (type == 9) {
                    device.tags.add(tag);
                    send(0xA9, 1, new JSONObject().put("data", tag).toString());
                } else if (type == 10 && subType == 0) {
                    device.userId = null;
                    send(0xAA, 0, "{\"code\":\"0\"}");
                } else if (type == 10) {
                    device.tags.remove(tag);
                    send(0xAA, 1, new JSONObject().put("data", tag).toString());
                } else if (type == 13) {
                    server.receipt(device, json.optString("msgId"), json.optInt("flag") == 1);
                    send(13, 0, "{\"code\":\"0\"}");
                } else if (type == 102) {
                    sendPage(json.optInt("pageSize", 50));
                } else {
                    send(12, 0, "");
                }
            }
        }

        /** Sends the next page of unreceipted messages, then 101 if more are left, else 97. */
        private void sendPage(int pageSize) throws IOException {
            int count = 0;
            boolean more = false;
            for (String msgId : server.pending(device)) {
                if (sent.contains(msgId)) {
                    continue;
                }
                if (count == pageSize) {
                    more = true;
                    break;
                }
                sendMessage(msgId);
                count++;
            }
            send(more ? 101 : 97, 0, "");
        }

        synchronized void sendMessage(String msgId) throws IOException {
            sent.add(msgId);
            send(3, 0, server.message(msgId).toString());
        }

        synchronized void send(int type, int subType, String body) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(ByteBuffer.allocate(7 + bytes.length).put((byte) 5).put((byte) type).put((byte) subType)
                    .putInt(bytes.length).put(bytes).array());
            out.flush();
        }

        void close() {
            if (device != null && device.connection == this) {
                device.connection = null;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
