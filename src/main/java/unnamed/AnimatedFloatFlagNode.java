/*
 * Copies this node's float and boolean into an AnimatedFloatFlag and returns it. When the object
 * passed in is already an AnimatedFloatFlag it is overwritten in place; otherwise a new one is
 * created.
 */
package unnamed;

public final class AnimatedFloatFlagNode extends AnimatedNodeBase implements FlagResolver {
    public float floatValue;
    public boolean boolValue;

    @Override
    public final Object resolve(Object current) {
        AnimatedFloatFlag data = null;
        if (current instanceof AnimatedFloatFlag) {
            data = (AnimatedFloatFlag) current;
        }
        if (data == null) {
            data = new AnimatedFloatFlag();
            data.value = 0.0f;
            data.flag = true;
        }
        data.value = this.floatValue;
        data.flag = this.boolValue;
        return data;
    }
}
