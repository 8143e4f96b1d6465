package com.obtano.god.ui.association

import com.obtano.god.data.entities.TxtTocRule

/** Type token capturing [TxtTocRule] as a generic type argument. */
class TxtTocRuleTypeToken : b4.a_2<TxtTocRule>()
