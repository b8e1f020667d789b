import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The saved state: the top five, highest first, and playerInfo (name::id::country::) in the
 * record store; holeData holds the per-hole bests as "&&"-ended numbers.
 */
public class StateStore {
    String[] playerNames = {"-", "-", "-", "-", "-"};
    int[] playerScores = new int[5];
    String playerInfo = "";
    // 18 numbers above any hole's strokes, so the first finished hole sets each best
    String holeData = "99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&99&&";

    public StateStore() {
        try {
            RecordStore store = RecordStore.openRecordStore("golf", true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                for (int i = 0; i < 5; i++) {
                    playerNames[i] = in.readUTF();
                    playerScores[i] = in.readInt();
                }
                playerInfo = in.readUTF();
            }
            store.closeRecordStore();
        } catch (Exception e) {
            // Nothing saved can be read: the defaults stand
        }
    }

    void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < 5; i++) {
                out.writeUTF(playerNames[i]);
                out.writeInt(playerScores[i]);
            }
            out.writeUTF(playerInfo);
            byte[] record = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("golf", true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, record, 0, record.length);
            } else {
                store.addRecord(record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
