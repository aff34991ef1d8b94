// Stand-in for Tink (KeyTypeManager: what one key type supports).
package keymanager;

import java.security.GeneralSecurityException;
import java.util.Map;

import protos.ProtoMessage;
import tinkproto.KeyMaterialKind;

/**
 * One key type: its URL, material type and key format, which primitives it makes (classes mapped
 * to their factories in supportedPrimitives), key validation and primitive creation.
 */
public abstract class KeyManagerWrapper {
    /** The format the type's keys are parsed with: the class of their proto. */
    public static final class KeyFormat {
        public final Object protoClass;

        public KeyFormat(Class<?> protoClass) {
            this.protoClass = protoClass;
        }
    }

    public final Object supportedPrimitives;

    protected KeyManagerWrapper(Map<Class<?>, ?> supportedPrimitives) {
        this.supportedPrimitives = supportedPrimitives;
    }

    public abstract KeyFormat keyFormat();

    public abstract String getTypeUrl();

    public abstract KeyMaterialKind getMaterialType();

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract Object getPrimitive(ProtoMessage key, Class<?> primitiveClass) throws GeneralSecurityException;
}
