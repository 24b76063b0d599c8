/*
 * Describes a preset by format, label, description and priority, plus mode constants numbered zero
 * to five.
 */
package unnamed;

public interface AnimationPreset {

    int MODE_QUINT = 5;

    int MODE_QUAD = 4;

    int MODE_TRIPLE = 3;

    int MODE_PAIR = 2;

    int MODE_SINGLE = 1;

    int MODE_NONE = 0;

    AnimationFormat getFormat();

    String getLabel();

    String getDescription();

    int getPriority();
}
