package selrolia.com.gnsshelper.graphics;

/**
 * The name BarChart gives to a {@link SignalListener}.
 */
public interface ScaleUpdateListener extends SignalListener {
}
