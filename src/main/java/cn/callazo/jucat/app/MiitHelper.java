package cn.callazo.jucat.app;

import cn.callazo.jucat.App;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Receives the device's OAID from the MSA SDK, keeps it in App.oaidString and hands it on.
 */
public class MiitHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A device without OAID support gives no supplier, and nothing is handed on.
        if (supplier == null) {
            return;
        }
        String oaid = supplier.getOAID();
        App.get().oaidString = oaid;
        if (listener != null) {
            listener.OnIdsAvalid(oaid);
        }
    }
}
