package io.gallero.sdk.core.contourdetector

class ContourDetectorSettings private constructor(
    val type: ContourDetector.Type
) {

    /**
     * The built settings keep the builder's type as it was when build was called.
     */
    private constructor(builder: Builder): this(type = builder.type)

    class Builder constructor() {

        fun build(): ContourDetectorSettings = ContourDetectorSettings(this)

        /**
         * Use the specified Type
         * For non specified ContourDetectorType, default is ContourDetectorType.ML_BASED
         * @param type the Type
         * @return This Builder
         */
        fun useType(type: ContourDetector.Type) = apply {
            this.type = type
        }

        // ML_BASED is used unless useType is called, and only useType can change it.
        var type: ContourDetector.Type = ContourDetector.Type.ML_BASED
            private set
    }
}
