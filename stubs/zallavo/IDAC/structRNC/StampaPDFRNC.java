// Stand-in for the print module of the model RNC (outside code, not available): see zallavo.IDAC.StampaPDFBase.
package zallavo.IDAC.structRNC;

import zallavo.IDAC.StampaPDFBase;

public class StampaPDFRNC extends StampaPDFBase {
}
