package wheel;

/**
 * One segment of the lobby spin wheel: the shown label (amount and suffix, or the "better luck"
 * text), the reward type shown under it, the segment colour and the reward id that the redeem
 * reply is matched against.
 */
public class WheelItem {
    public String label;
    public String valueType;
    public int color;
    public int id;
}
