package bottombar;

/**
 * All five measurements start at 0 until they are assigned.
 */
public class CutoutShapeState extends f6.e_2 implements Cloneable {
    public float cornerRadius;
    public float cradleMargin;
    public float cutoutRadius;
    public float topOffset;
    public float sideOffset;

    protected CutoutShapeState() {
        super(0);
    }
}
