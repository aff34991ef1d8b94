// Stand-in for Tink's proto KeyData (a key: its type URL, value and material type).
package tinkproto;

import protos.ByteBlock;
import protos.KeyRecordBuilder;

/** A key of a keyset: its type URL, its serialized value and what its material is. */
public final class KeyRecord {
    public String typeUrl = "";
    public ByteBlock value = ByteBlock.EMPTY;
    public KeyMaterialKind materialKind = KeyMaterialKind.UNKNOWN_KEYMATERIAL;

    public static KeyRecordBuilder newBuilder() {
        return new KeyRecordBuilder(new KeyRecord());
    }

    public static void setTypeUrl(KeyRecord record, String typeUrl) {
        record.typeUrl = typeUrl;
    }

    public static void setValue(KeyRecord record, ByteBlock value) {
        record.value = value;
    }

    public static void setMaterialKind(KeyRecord record, KeyMaterialKind kind) {
        record.materialKind = kind;
    }
}
