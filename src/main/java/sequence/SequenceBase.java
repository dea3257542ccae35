package sequence;

import common.BaseUtils;

/**
 * Adds no members; subclasses get only what BaseUtils provides.
 */
public class SequenceBase extends BaseUtils {
}
