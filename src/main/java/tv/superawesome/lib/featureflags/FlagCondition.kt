/*
 * Condition variants that test an integer input against a flag rule. Percentage matches inputs up
 * to its value inclusive, for example 50 matches 50 but not 51.
 */
package tv.superawesome.lib.featureflags

sealed interface FlagCondition {
    data class Percentage(val value : Int) : FlagCondition {
        override fun match(input: Int) = input <= value
    }

    data class CreativeIds(val ids: List<Int>) : FlagCondition {
        /**
         * An input of 0 or an empty id list matches, so only nonzero inputs get filtered.
         */
        override fun match(input: Int) = input == 0 || ids.isEmpty() || ids.contains(input)
    }

    data class LineItemIds(val ids: List<Int>) : FlagCondition {
        override fun match(input: Int) = input == 0 || ids.isEmpty() || ids.contains(input)
    }

    data class PlacementIds(val ids: List<Int>) : FlagCondition {
        override fun match(input: Int) = input == 0 || ids.isEmpty() || ids.contains(input)
    }

    /**
     * Match the input with the condition
     */
    fun match(input: Int): Boolean
}
