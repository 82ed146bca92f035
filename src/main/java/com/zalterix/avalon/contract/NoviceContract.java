/*
 * Pairs a view that only exposes its NocviceActivity with a presenter that adds nothing to the
 * base presenter.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.NocviceActivity;

public interface NoviceContract {

    interface NocviceView extends BaseContract.View2 {
        NocviceActivity getActivity();

    }

    interface NovicePresenter extends BaseContract.Presenter {
    }
}
