/*
 * Stores game data in four separate RMS record stores, each keeping one record at ID 1: the sorted
 * score table, the credits amount, the int firstValue, and the last ten numbers with their index.
 * Each save serialises with DataOutputStream, then overwrites record 1 if the store has records or
 * adds it if not. Each load opens its store with create set to true, reads record 1 only when one
 * exists, and otherwise leaves the static defaults as they are. Every method catches and prints
 * all exceptions, so callers never learn that a save or load failed.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class ScoreStore
{
	private static ByteArrayInputStream inStream;
	private static ByteArrayOutputStream outStream;
	private static DataInputStream dataIn;
	private static DataOutputStream dataOut;
	
	/**
	 * Six slots; TopScoreForm writes a new entry into index 5 before saveScores sorts the table.
	 */
	static String[] playerNames = new String[]{"A","B","C","D","E","F"};
	static int[] playerScores = new int[]{0,0,0,0,0,0};
	/**
	 * Holds ten -1 values until loadLastTen reads a stored record into it.
	 */
	static int[] lastTenNumbers = new int[] {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	
	private static RecordStore scoreRecords;
	private static RecordStore amountRecords;
	private static RecordStore firstRecords;
	private static RecordStore lastTenRecords;
	
	private static byte[] recordBytes;
	
	static  int amount = 0;
	static  int firstValue = 1;
	static int lastTenIndex = 0;
	
	/**
	 * Exchange sort in place, descending by score, swapping names in step so that each name stays
	 * with its score. For example, scores {3,9,5} become {9,3,5} and then {9,5,3}.
	 */
	private static void sortByScore(String[] names,int[] scores)
	{
		int tempScore;
		String tempName;
		for(int i=0;i<scores.length-1;i++)
			for(int j=i+1;j<scores.length;j++)
			{
			  if(scores[i]<scores[j])
				{
					tempScore=scores[i];
					scores[i]=scores[j];
					scores[j]=tempScore;
					
					tempName = names[i];
					names[i] = names[j];
					names[j] = tempName;
				}				
			}
	}

static void saveScores(String[] names, int[] scores)
	{
		try
		{
			scoreRecords = RecordStore.openRecordStore("roulette3240",true);
			
			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			
			// The sort reorders the caller's arrays themselves, not just the bytes that get saved.
			sortByScore(names,scores);
			
			for (int i=0;i<names.length;i++)
			{
				// Record layout: for each entry an int score followed by a UTF name, in sorted
				// order; loadScores reads the same pairs back in the same order.
				dataOut.writeInt(scores[i]);
				dataOut.writeUTF(names[i]);
				
			}
			recordBytes = outStream.toByteArray();
			// The first record added to an empty store gets ID 1, so both branches keep the data
			// at ID 1.
			if (scoreRecords.getNumRecords() > 0)
			{
				scoreRecords.setRecord(1,recordBytes, 0, recordBytes.length);
			}
			else
			{
				scoreRecords.addRecord(recordBytes, 0, recordBytes.length);
			}
			scoreRecords.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}
	
	static void loadScores(String[] names, int[] scores)
	{
		try
		{
			scoreRecords = RecordStore.openRecordStore("roulette3240",true);
	
			if (scoreRecords.getNumRecords() > 0)
			{
				recordBytes = scoreRecords.getRecord(1);
			
				inStream = new ByteArrayInputStream (recordBytes);
				
				dataIn = new DataInputStream(inStream);
			
			
				// Reads names.length pairs; a shorter record throws EOFException part way through,
				// after the earlier slots have already been overwritten, and the catch below
				// prints it.
				for (int i=0;i<names.length;i++)
				{
					scores[i] = dataIn.readInt();
					names[i] = dataIn.readUTF();			
				}
				dataIn = null;
				inStream = null;
			}
			
			scoreRecords.closeRecordStore();
			
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}
	
	//	Saves the credits amount.
	static void saveAmount(int value)
	{
		try
		{
			amountRecords = RecordStore.openRecordStore("roulette1240",true);
			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(value);
			recordBytes = outStream.toByteArray();
			if (amountRecords.getNumRecords() > 0)
			{
				amountRecords.setRecord(1,recordBytes, 0, recordBytes.length);
			}
			else
			{
				amountRecords.addRecord(recordBytes, 0, recordBytes.length);
			}
			amountRecords.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught while saving amount"+e);
		}
	}
	
	 /**
	  * With no stored record, amount keeps its current value, which is 0 at class load.
	  */
	 static void loadAmount()
	{
		try
		{
			amountRecords = RecordStore.openRecordStore("roulette1240",true);
	
			if (amountRecords.getNumRecords() > 0)
			{
				recordBytes = amountRecords.getRecord(1);
			
				inStream = new ByteArrayInputStream (recordBytes);
				
  			
				dataIn = new DataInputStream(inStream);
			
				amount = dataIn.readInt();			
			
				dataIn = null;
				inStream = null;
			}
			
			amountRecords.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught while retreiving amount"+e);
		}
	}
	
	/**
	 * With no stored record, firstValue keeps its current value, which is 1 at class load.
	 */
	static void loadFirst()
	{
		try
		{
			firstRecords = RecordStore.openRecordStore("roulette2240",true);
			if (firstRecords.getNumRecords() > 0)
			{
				recordBytes = firstRecords.getRecord(1);
			
				inStream = new ByteArrayInputStream (recordBytes);		
			
				dataIn = new DataInputStream(inStream);
			
				firstValue = dataIn.readInt();			
			
				dataIn = null;
				inStream = null;
			}			
			firstRecords.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in getfirst"+e);
		}		
	}
	
	static void saveFirst()
	{
		try
		{
			firstRecords = RecordStore.openRecordStore("roulette2240",true);
			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(firstValue);
			
			recordBytes = outStream.toByteArray();
			if (firstRecords.getNumRecords() > 0)
			{
				firstRecords.setRecord(1,recordBytes, 0, recordBytes.length);
			}
			else
			{
				firstRecords.addRecord(recordBytes, 0, recordBytes.length);
			}
			
			firstRecords.closeRecordStore();
		
			dataOut = null;
			outStream = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in save first"+e);
		}
	}
	
	/**
	 * Writes every entry of numbers and then historyIndex, numbers.length + 1 ints in all;
	 * loadLastTen reads exactly ten numbers and then the index, so the layouts match only when
	 * numbers has ten entries.
	 */
	static void saveLastTen(int[] numbers,int historyIndex)
	{
		try
		{
			lastTenRecords = RecordStore.openRecordStore("roulette4240",true);	
			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			for (int i=0;i<numbers.length;i++)
			{
				dataOut.writeInt(numbers[i]);						
			}
			dataOut.writeInt(historyIndex);
			recordBytes = outStream.toByteArray();
			if (lastTenRecords.getNumRecords() > 0)
			{
				lastTenRecords.setRecord(1,recordBytes, 0, recordBytes.length);
			}
			else
			{
				lastTenRecords.addRecord(recordBytes, 0, recordBytes.length);
			}
			
			lastTenRecords.closeRecordStore();
		
			dataOut = null;
			outStream = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in save last ten"+e);
		}
	}
	
	static void loadLastTen()
	{
		try
		{
			lastTenRecords = RecordStore.openRecordStore("roulette4240",true);
	
			if (lastTenRecords.getNumRecords() > 0)
			{
				recordBytes = lastTenRecords.getRecord(1);
			
				inStream = new ByteArrayInputStream (recordBytes);
				dataIn = new DataInputStream(inStream);
				
				// Fixed count of ten, matching the size of lastTenNumbers.
				for (int i=0;i<10;i++)
				{
					lastTenNumbers[i] = dataIn.readInt();				
				}
				
				lastTenIndex = dataIn.readInt();
			
			
				dataIn = null;
				inStream = null;
			}
			
			lastTenRecords.closeRecordStore();
			
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in get last ten=="+e);
		}
		
	}
}
